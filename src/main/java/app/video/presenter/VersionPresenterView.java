package app.video.presenter;

/**
 * Requests a view can ask of NotificationPresenter.
 */
public interface VersionPresenterView
{
    /**
     * Both requests may be called with no arguments, as MainActivity does.
     */
    void loadNotification(String...param);

    void loadVersion(String...param);
}
