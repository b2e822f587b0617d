/*
 * Playback commands shared by player presenters and controllers, plus the underlying player
 * helper.
 */
package app.video.presenter;

import app.media.player.PlayerFactory;

public interface PlayerControls
{

    void play();

    void setUrl(String url);

    void release();

    void setMuted(boolean mute);

    PlayerFactory getPlayerHelper();

}
