package com.dream.magic.callvideo.ui.activity;

import android.os.Bundle;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemVideo;

/**
 * Video call screen: shows the video of the ItemVideo passed under "video_url_extra".
 */
public final class VideoViewActivity extends BaseVideoCallActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be an ItemVideo. Another type throws ClassCastException, and a missing
        // extra passes null on.
        showVideoDetail((ItemVideo) getIntent().getSerializableExtra("video_url_extra"));
    }
}
