/*
 * Stand-in for the YouTube Android Player API's player interface, with the names the app calls:
 * a(videoId, ms) loads a video, N() plays it, a(listener) registers the state listener.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void a(String videoId, int startMillis);

    void N();

    void a(c_2 stateListener);

    void setPlayerStyle(PlayerStyle style);

    /** Initialization listener. */
    interface b_2 {
        void a(Provider provider, YouTubePlayer player, boolean wasRestored);

        void a(Provider provider, YouTubeInitializationResult result);
    }

    /** Player state listener. */
    interface c_2 {
        /** The video ended. */
        void a();

        void a(ErrorReason reason);

        /** The video with this id was loaded. */
        void b(String videoId);

        /** Loading started. */
        void c();

        /** An ad started. */
        void d();

        /** The video started. */
        void e();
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
