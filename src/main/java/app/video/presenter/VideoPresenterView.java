package app.video.presenter;

/**
 * Requests a view can ask of VideoPresenter.
 */
public interface VideoPresenterView
{
    /**
     * params are the video type, then the member.
     */
    void loadVideo(String...params);

    /**
     * For the view to call when it no longer wants results.
     */
    void dispose();
}
