package app.media.player;

import android.content.Context;
import android.net.Uri;

import c.c.b.a.e_2;
import c.c.b.a.g0;
import c.c.b.a.g_2;
import c.c.b.a.h_2;
import c.c.b.a.i_2;
import c.c.b.a.j;
import c.c.b.a.o0.o;
import c.c.b.a.r0.l;
import c.c.b.a.s0.y;
import c.c.b.a.w;

import com.dream.magic.callvideo.babyfunny.R;

import e.p.b.f_2;

/**
 * Owns the player built by createPlayer and forwards its state changes to the listener given at
 * construction.
 */
public final class ExoPlayerManager implements PlayerFactory {
    private i_2 exoPlayer;

    private Context context;

    private PlaybackListener listener;

    /**
     * Reads the context stored by createPlayer, so it must run after that assignment.
     */
    private final void buildPlayer() {
        c.c.b.a.q0.b_2 trackSelector = new c.c.b.a.q0.b_2();
        e_2 loadControl = new e_2();
        this.exoPlayer = j.a(new g_2(context), trackSelector, loadControl);
    }

    public PlaybackListener getListener() {
        return this.listener;
    }

    /**
     * The context is stored before building, because buildPlayer and playUrl both read it.
     */
    @Override
    public i_2 createPlayer(Context context) {
        f_2.b(context, "context");
        this.context = context;
        this.buildPlayer();
        return this.exoPlayer;
    }

    /**
     * Call createPlayer first. Without it the player calls are skipped and the user agent is built
     * from a null context. The source is set and a(true) is called before the callback is
     * attached.
     */
    public void playUrl(String url) {
        f_2.b(url, "url");
        String userAgent = y.a(this.context, this.context != null ? this.context.getString(R.string.app_name) : null);
        c.c.b.a.o0.e_2.b_2 factory = new c.c.b.a.o0.e_2.b_2(new l(this.context, userAgent));
        factory.a(new c.c.b.a.l0.c_2());
        c.c.b.a.o0.e_2 videoSource = factory.a(Uri.parse(url));
        i_2 exo = this.exoPlayer;
        if (exo != null) {
            exo.a(videoSource);
        }

        c.c.b.a.y player = this.exoPlayer;
        if (player != null) {
            player.a(true);
        }

        player = this.exoPlayer;
        if (player != null) {
            player.a(new c.c.b.a.y.b_2() {
                @Override
                public void a(g0 timeline, Object manifest, int reason) {
                }

                @Override
                public void a(o trackGroups, c.c.b.a.q0.f_2 trackSelections) {
                }

                @Override
                public void b(int repeatMode) {
                }

                @Override
                public void b(boolean shuffleModeEnabled) {
                }

                @Override
                public void a(w vot) {
                }

                @Override
                public void a() {
                }

                @Override
                public void a(boolean isLoading) {
                }

                @Override
                public void a(boolean playWhenReady, int playbackState) {
                    // Only states 2 and 3 are forwarded, and any other state is ignored. A null
                    // listener here ends in throw null, which is a NullPointerException.
                    switch (playbackState) {
                        case 2:
                            PlaybackListener playbackListener = getListener();
                            if (playbackListener == null) {
                                f_2.a();
                                throw null;
                            }

                            playbackListener.onBuffering();
                            break;
                        case 3:
                            playbackListener = getListener();
                            if (playbackListener == null) {
                                f_2.a();
                                throw null;
                            }

                            playbackListener.onReady();
                    }

                }

                @Override
                public void a(h_2 error) {
                    // Every error reaches onError, and the h_2 argument is not passed on.
                    PlaybackListener playbackListener = getListener();
                    if (playbackListener == null) {
                        f_2.a();
                        throw null;
                    } else {
                        playbackListener.onError();
                    }
                }

                @Override
                public void c(int reason) {
                }
            });
        }

    }

    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Calls a(false) and then w(). Does nothing before createPlayer.
     */
    public final void pausePlayback() {
        c.c.b.a.y player = exoPlayer;
        if (player == null) {
            return;
        }
        player.a(false);
        player = exoPlayer;
        if (player != null) {
            player.w();
        }
    }

    /**
     * Calls stop() and then a() on the same player. Both are skipped when no player exists.
     */
    public void stopPlayback() {
        c.c.b.a.y player = exoPlayer;
        if (player != null) {
            player.stop();
        }
        player = exoPlayer;
        if (player != null) {
            player.a();
        }
    }

    /**
     * Mirrors pausePlayback, but with a(true).
     */
    public final void resumePlayback() {
        c.c.b.a.y player = exoPlayer;
        if (player == null) {
            return;
        }
        player.a(true);
        player = exoPlayer;
        if (player != null) {
            player.w();
        }
    }

    /**
     * listener may be null only if no state 2, state 3 or error ever arrives.
     */
    public ExoPlayerManager(PlaybackListener listener) {
        this.listener = listener;
    }
}
