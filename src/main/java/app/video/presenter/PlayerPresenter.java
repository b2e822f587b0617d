package app.video.presenter;

import app.media.player.ExoPlayerManager;
import app.media.player.PlaybackListener;

import com.dream.magic.callvideo.server.ValueHolder;

/**
 * The view is read from ValueHolder on each event, so it can be attached or detached at any time.
 */
public final class PlayerPresenter extends ValueHolder<PlayerCallbacks> implements PlayerControls, PlaybackListener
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
        this.playerHelper.setVolume(mute ? 0F : 1F);
    }

    public ExoPlayerManager getPlayerHelper() {
        return this.playerHelper;
    }

    /**
     * Buffering maps to showLoading and is skipped when no view is attached.
     */
    public void onBuffering() {
        PlayerCallbacks callbacks = (PlayerCallbacks)this.getValue();
        if (callbacks != null) {
            callbacks.showLoading();
        }

    }

    /**
     * Errors map to onLoadError and are skipped with no view.
     */
    public void onError() {
        PlayerCallbacks callbacks = (PlayerCallbacks)this.getValue();
        if (callbacks != null) {
            callbacks.onLoadError();
        }

    }

    /**
     * Ready maps to hideLoading and, like the other events, is skipped with no view.
     */
    public void onReady() {
        PlayerCallbacks callbacks = (PlayerCallbacks)this.getValue();
        if (callbacks != null) {
            callbacks.hideLoading();
        }
    }

    public final void attachHelper() {
        this.playerHelper.pausePlayback();
    }

    public final void detachHelper() {
        this.playerHelper.resumePlayback();
    }


}
