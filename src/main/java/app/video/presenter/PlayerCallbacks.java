package app.video.presenter;

/**
 * Events a view receives about playback state.
 */
public interface PlayerCallbacks
{
    void onPlay();

    void onPause();

    void onEnd();



}
