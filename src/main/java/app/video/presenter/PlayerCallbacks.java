/*
 * View side of player state: loading shown, load failed, loading hidden.
 */
package app.video.presenter;

public interface PlayerCallbacks
{
    void showLoading();

    void onLoadError();

    void hideLoading();



}
