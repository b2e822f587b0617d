package app.media.player;

import android.content.Context;

import c.c.b.a.i_2;

/**
 * Implementations build and return a player for the given context.
 */
public interface PlayerFactory {
    i_2 createPlayer(Context context);
}
