/*
 * Stand-in for the YouTube Android Player API's player view (the YouTube service is not here).
 * initialize() hands the listener a player at once; that player takes the video id it is given
 * and reports it loaded and started to the state listener registered on it.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Always succeeds and ignores the key; the real view binds to the YouTube service, reports
        // later and may fail.
        listener.onInitializationSuccess(this, player, false);
    }

    /** The id of the video the player was last given. */
    public final String getVideoId() {
        return player.videoId;
    }


    private static final class Player implements YouTubePlayer {
        private YouTubePlayer.PlayerStateChangeListener stateListener;
        private String videoId;

        @Override
        public void loadVideo(String videoId, int startMillis) {
            this.videoId = videoId;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void play() {
            if (stateListener != null && videoId != null) {
                stateListener.onVideoStarted();
            }
        }

        @Override
        public void setPlayerStateChangeListener(YouTubePlayer.PlayerStateChangeListener stateListener) {
            this.stateListener = stateListener;
        }

        @Override
        public void setPlayerStyle(YouTubePlayer.PlayerStyle style) {
        }
    }
}
