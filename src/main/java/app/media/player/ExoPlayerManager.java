/*
 * Wraps one ExoPlayer that streams a single URL and turns its state changes into PlaybackListener
 * callbacks. createPlayer stores the context and builds the player with a default track selector,
 * load control and renderers factory. playUrl then sets a progressive media source, starts
 * playback and attaches a Player.Listener. Volume, pause, resume and stop all act on that same
 * player. The context, the player and the attached Player.Listener are fields shared by these
 * methods, and each of them leaves the player alone while it is null.
 */
package app.media.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.dream.magic.callvideo.babyfunny.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerManager implements PlayerFactory {
    /**
     * Null until createPlayer builds it; each createPlayer call replaces it with a new instance.
     */
    private ExoPlayer exoPlayer;

    private Context context;

    /**
     * Receives the buffering, ready and error callbacks. It must be non-null once playUrl's
     * listener fires, because a null listener makes those callbacks throw.
     */
    private PlaybackListener listener;

    /**
     * Kept so that a later playUrl can remove the callback it added before adding a new one.
     */
    private Player.Listener playerListener;

    /**
     * Reads the context field, so createPlayer must store it before this runs.
     */
    private final void buildPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        this.exoPlayer = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
    }

    public PlaybackListener getListener() {
        return this.listener;
    }

    /**
     * Returns the instance stored in exoPlayer, so the caller receives the player that this
     * manager later drives.
     */
    @Override
    public ExoPlayer createPlayer(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.buildPlayer();
        return this.exoPlayer;
    }

    /**
     * Call createPlayer first. Without it the player calls are skipped and the user agent is built
     * from a null context. The source is set and setPlayWhenReady(true) is called before the callback is
     * attached; the callback of an earlier call is removed, so one stays attached.
     */
    public void playUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Util.getUserAgent puts the app_name string in front of the app version and device
        // details.
        String userAgent = Util.getUserAgent(this.context, this.context != null ? this.context.getString(R.string.app_name) : null);
        // A progressive source reads the URL as one media file rather than an adaptive stream, and
        // the default extractors pick the container parser.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this.context, userAgent), new DefaultExtractorsFactory());
        ProgressiveMediaSource videoSource = factory.createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        ExoPlayer exo = this.exoPlayer;
        if (exo != null) {
            exo.setMediaSource(videoSource);
            // prepare() starts loading; setPlayWhenReady(true) below makes playback begin once
            // enough data is buffered.
            exo.prepare();
        }

        Player player = this.exoPlayer;
        if (player != null) {
            player.setPlayWhenReady(true);
        }

        player = this.exoPlayer;
        if (player != null) {
            if (this.playerListener != null) {
                player.removeListener(this.playerListener);
            }
            player.addListener(this.playerListener = new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters vot) {
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // 2 and 3 are Player.STATE_BUFFERING and Player.STATE_READY. Idle (1) and
                    // ended (4) match no case and send no callback.
                    switch (playbackState) {
                        case 2:
                            PlaybackListener playbackListener = getListener();
                            if (playbackListener == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            playbackListener.onBuffering();
                            break;
                        // The player returns to the ready state after every buffering pause, so
                        // onReady can fire many times for one URL.
                        case 3:
                            playbackListener = getListener();
                            if (playbackListener == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            playbackListener.onReady();
                    }

                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Every error reaches onError, and the error argument is not passed on.
                    PlaybackListener playbackListener = getListener();
                    if (playbackListener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        playbackListener.onError();
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }
            });
        }

    }

    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Sets the player's volume, 0 (muted) to 1. Does nothing before createPlayer.
     */
    public final void setVolume(float volume) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(volume);
        }
    }

    /**
     * Calls setPlayWhenReady(false) and then reads the playback state. Does nothing before createPlayer.
     */
    public final void pausePlayback() {
        Player player = exoPlayer;
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        player = exoPlayer;
        if (player != null) {
            player.getPlaybackState();
        }
    }

    /**
     * Calls stop() and then release() on the same player. Both are skipped when no player exists.
     */
    public void stopPlayback() {
        Player player = exoPlayer;
        if (player != null) {
            player.stop();
        }
        player = exoPlayer;
        if (player != null) {
            // After release the field still refers to this player, so createPlayer must run again
            // before another playUrl.
            player.release();
        }
    }

    /**
     * Mirrors pausePlayback, but with setPlayWhenReady(true).
     */
    public final void resumePlayback() {
        Player player = exoPlayer;
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(true);
        player = exoPlayer;
        if (player != null) {
            player.getPlaybackState();

        }
    }

    /**
     * The listener is stored exactly as given; a null one makes the state and error callbacks
     * throw.
     */
    public ExoPlayerManager(PlaybackListener listener) {
        this.listener = listener;
    }
}
