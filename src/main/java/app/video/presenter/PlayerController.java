/*
 * Drives one ExoPlayerManager, created with this object as its PlaybackListener. Control calls go
 * down to the player, and its buffering, error and ready events come back here and are forwarded
 * to the PlayerCallbacks view. A view must be passed to the constructor; events reaching a
 * controller built without one throw NullPointerException.
 */
package app.video.presenter;

import app.media.player.ExoPlayerManager;
import app.media.player.PlaybackListener;

public final class PlayerController implements PlayerControls, PlaybackListener
{

    private final ExoPlayerManager playerHelper = new ExoPlayerManager((PlaybackListener) this);

    public void play() {
        this.playerHelper.resumePlayback();
    }

    public void setUrl(String url) {
        this.playerHelper.playUrl(url);
    }

    public void release() {
        this.playerHelper.stopPlayback();
    }

    public void setMuted(boolean mute) {
        // Muting sets volume 0 and unmuting sets 1, not any earlier level.
        this.playerHelper.setVolume(mute ? 0F : 1F);
    }

    public ExoPlayerManager getPlayerHelper() {
        return this.playerHelper;
    }

    /**
     * Buffering is reported to the view as showLoading.
     */
    public void onBuffering() {
        PlayerCallbacks callbacks = this.videoView;
        if (callbacks == null) {
            throw null;
        } else {
            callbacks.showLoading();
        }
    }

    /**
     * Errors are reported as onLoadError.
     */
    public void onError() {
        PlayerCallbacks callbacks = this.videoView;
        if (callbacks == null) {
            throw null;
        } else {
            callbacks.onLoadError();
        }
    }

    /**
     * Ready is reported as hideLoading; a null view throws.
     */
    public void onReady() {
        PlayerCallbacks callbacks = this.videoView;
        if (callbacks == null) {
            throw null;
        } else {
            callbacks.hideLoading();
        }
    }

    private PlayerCallbacks videoView;

    public PlayerController(PlayerCallbacks videoView) {
        this();
        // this() runs the field initializers first, so the player helper exists before videoView
        // is assigned.
        this.videoView = videoView;
    }

    public PlayerController() {
    }
}
