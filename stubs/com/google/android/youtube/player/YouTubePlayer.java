/*
 * Stand-in for the YouTube Android Player API's player interface, with the members the app calls:
 * loadVideo loads a video, play plays it, setPlayerStateChangeListener registers the state listener.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId, int startMillis);

    void play();

    void setPlayerStateChangeListener(PlayerStateChangeListener stateListener);

    void setPlayerStyle(PlayerStyle style);

    /** Initialization listener. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Player state listener. */
    interface PlayerStateChangeListener {
        void onVideoEnded();

        void onError(ErrorReason reason);

        /** The video with this id was loaded. */
        void onLoaded(String videoId);

        void onLoading();

        void onAdStarted();

        void onVideoStarted();
    }

    interface Provider {
    }

    enum ErrorReason {
        NETWORK_ERROR,
        UNKNOWN
    }

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }
}
