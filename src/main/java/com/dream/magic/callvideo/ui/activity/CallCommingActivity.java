/*
 * getLayoutId overrides the base's layout choice, and onCreate lets the base run first before
 * handing the saved state to addInitialFragment. openYoutubeCall puts the video id under the key
 * from ExtraKeys, starts the YouTube call screen and then finishes.
 */
package com.dream.magic.callvideo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.call.ExtraKeys;

import com.dream.magic.callvideo.babyfunny.R;

/**
 * Incoming-call screen: hosts the incoming call fragment and opens the YouTube call on accept.
 */
public final class CallCommingActivity extends BaseVideoCallActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addInitialFragment(savedInstanceState);
    }

    public final void openYoutubeCall(String videoId) {
        Intent intent = new Intent(this, YoutubeVideoCallViewActivity.class);
        intent.putExtra(ExtraKeys.instance.getVideoIdKey(), videoId);
        startActivity(intent);
        // Finishing right after startActivity takes the ringing screen off the back stack, so
        // leaving the video does not return to it.
        finish();
    }
}
