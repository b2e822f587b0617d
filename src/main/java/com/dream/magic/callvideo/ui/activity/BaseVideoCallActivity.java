package com.dream.magic.callvideo.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media.ads.MediaAdActivity;
import app.call.incoming.IncomingCallFragment;
import app.call.incoming.IncomingCallFragment2;
import app.call.incoming.IncomingVideoCallFragment;
import app.call.ApiConfig;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemVideo;

/**
 * Base for call screens: sets the subclass layout and prepares an interstitial, and places one of
 * the incoming call fragments in frameLayoutVideoCall.
 */
public abstract class BaseVideoCallActivity extends MediaAdActivity {

    public abstract int getLayoutId();

    protected void addCameraFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        IncomingCallFragment2 inComingCallFragment = new IncomingCallFragment2().newInstance();
        // Each fragment is added with its own tag so it can be found again through the fragment
        // manager.
        transaction.a(R.id.frameLayoutVideoCall, inComingCallFragment, IncomingCallFragment2.companion.getFragmentTag());
        transaction.a();
    }

    protected void addPlayerFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        IncomingVideoCallFragment incomingVideo = new IncomingVideoCallFragment().newInstance();
        transaction.a(R.id.frameLayoutVideoCall, incomingVideo, IncomingVideoCallFragment.companion.getFragmentTag());
        transaction.a();
    }

    public void addInitialFragment(Bundle savedInstanceState) {
        // The config flag chooses the player fragment when true and the camera fragment otherwise;
        // savedInstanceState is not consulted.
        if (ApiConfig.instance.getRingtoneFile()) {
            addPlayerFragment();
        } else {
            addCameraFragment();
        }
    }

    protected void showVideoDetail(ItemVideo urlVideo) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        IncomingCallFragment fragment = new IncomingCallFragment().newInstance(urlVideo);
        transaction.a(R.id.frameLayoutVideoCall, fragment, IncomingCallFragment.companion.getFragmentTag());
        transaction.a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initInterstitial();
    }

}
