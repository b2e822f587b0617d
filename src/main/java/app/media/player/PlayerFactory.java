/*
 * Builds an ExoPlayer from a Context; ExoPlayerManager implements it.
 */
package app.media.player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public interface PlayerFactory {
    ExoPlayer createPlayer(Context context);
}
