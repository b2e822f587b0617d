/*
 * Base activity for the video-call screens. onCreate sets the layout that the subclass returns
 * from getLayoutId and calls initInterstitial. Fragments are then added to the
 * frameLayoutVideoCall container: addInitialFragment picks a path from ApiConfig's enabled flag,
 * and showVideoDetail adds an IncomingCallFragment for an ItemVideo.
 */
package com.dream.magic.callvideo.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media.ads.MediaAdActivity;
import app.call.incoming.IncomingCallFragment;
import app.ui.incoming.YoutubeIncommingFragment;
import app.call.ApiConfig;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemVideo;

public abstract class BaseVideoCallActivity extends MediaAdActivity {

    /**
     * Gives the layout that onCreate sets; it must contain frameLayoutVideoCall, because every
     * transaction here targets that id.
     */
    public abstract int getLayoutId();

    protected void addCameraFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        YoutubeIncommingFragment inComingCallFragment = new YoutubeIncommingFragment().newInstance();
        // The fragment is added, not replaced, so anything already in the container stays, and
        // repeated calls leave several fragments under the same tag.
        transaction.add(R.id.frameLayoutVideoCall, inComingCallFragment, YoutubeIncommingFragment.Companion.getClassName());
        transaction.commit();
    }

    protected void addPlayerFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        YoutubeIncommingFragment incomingVideo = new YoutubeIncommingFragment().newInstance();
        transaction.add(R.id.frameLayoutVideoCall, incomingVideo, YoutubeIncommingFragment.Companion.getClassName());
        transaction.commit();
    }

    public void addInitialFragment(Bundle savedInstanceState) {
        if (ApiConfig.instance.isEnabled()) {
            addPlayerFragment();
        } else {
            addCameraFragment();
        }
    }

    protected void showVideoDetail(ItemVideo urlVideo) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        IncomingCallFragment fragment = new IncomingCallFragment().newInstance(urlVideo);
        // commit runs the transaction later, not now, and it throws IllegalStateException if it is
        // called after the activity has saved its state.
        transaction.add(R.id.frameLayoutVideoCall, fragment, IncomingCallFragment.companion.getTag());
        transaction.commit();
    }

    /**
     * Called when the incoming call is declined, before the screen finishes.
     */
    public void onCallDeclined() {
        showInterstitial2();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any fragment transaction runs against its container.
        setContentView(getLayoutId());
        initInterstitial();
    }

}
