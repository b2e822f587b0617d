/*
 * Callbacks from ExoPlayerManager for buffering, ready and playback errors.
 */
package app.media.player;

public interface PlaybackListener {
    void onBuffering();

    void onReady();

    void onError();
}
