/*
 * Sets up the launcher in initViews: a pager with a single call-list page, two nav buttons whose
 * clicks come to this activity, and a NotificationPresenter that answers through the
 * NotificationListener methods below. Both backend requests start together and may answer in any
 * order; the notification is toasted and stored, the version's required flag is stored in the
 * shared prefs, and any failure only shows a retry toast.
 */
package com.dream.magic.callvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import app.call.PrefsManager;
import app.ui.base.BaseActivity;
import app.ui.call.CallScreen;
import app.video.adapter.FragmentTabAdapter;
import app.video.presenter.NotificationListener;
import app.video.presenter.NotificationPresenter;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemNotification;
import com.dream.magic.callvideo.model.ItemVersion;
import com.dream.magic.callvideo.puzzlegame.activity.LoadingGameActivity;
import com.dream.magic.callvideo.ui.nav.NavButton;
import com.dream.magic.callvideo.ui.nav.NoSwipeViewPager;

/**
 * Launcher: the call list page and a bottom row of nav buttons; asks the backend for its
 * notification and version on start.
 */
public final class MainActivity extends BaseActivity<NotificationPresenter> implements NotificationListener, View.OnClickListener {

    private NoSwipeViewPager viewPager;
    private NavButton navCalls;
    private NavButton navPuzzle;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The adapter holds only the call list, so page 0 is the only page; the puzzle button
        // opens a separate activity rather than a page.
        adapter.addFragment(new CallScreen(), "Calls");
        viewPager.setAdapter(adapter);
        navCalls = findViewById(R.id.navCalls);
        navPuzzle = findViewById(R.id.navPuzzle);
        navCalls.setOnClickListener(this);
        navPuzzle.setOnClickListener(this);

        NotificationPresenter presenter = new NotificationPresenter();
        // The view is set before both loads start so that their answers reach this activity.
        presenter.setValue(this);
        presenter.loadNotification();
        presenter.loadVersion();
    }

    @Override
    public void onClick(View view) {
        // Marks only the tapped button as selected; of the two buttons wired here, any tap that is
        // not navCalls opens the puzzle loader.
        navCalls.setValue(view == navCalls);
        navPuzzle.setValue(view == navPuzzle);
        if (view == navCalls) {
            viewPager.setCurrentItem(0);
        } else {
            startActivity(new Intent(this, LoadingGameActivity.class));
        }
    }

    @Override
    public void onNotificationLoaded(ItemNotification notification) {
        // A notification flagged not to show is neither toasted nor written, so whatever text was
        // stored before stays.
        if (notification.isShow()) {
            showToast(notification.getMgsNotification());
            PrefsManager.factory.getOrCreate(this).setNotification(notification.getMgsNotification());
        }
    }

    @Override
    public void onVersionLoaded(ItemVersion version) {
        PrefsManager.factory.getOrCreate(this).setRequiredVersionCheck(version.isRequiredLatest());
    }

    @Override
    public void onError(int code) {
        // The code is not used; every failure gives the same message.
        showToast("Error connect, Please retry connect!");
    }
}
