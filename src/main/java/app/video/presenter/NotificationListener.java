/*
 * Receives NotificationPresenter's results: a notification, version info, or an error code on
 * failure.
 */
package app.video.presenter;

import com.dream.magic.callvideo.model.ItemNotification;
import com.dream.magic.callvideo.model.ItemVersion;

public interface NotificationListener
{
    void onNotificationLoaded(ItemNotification notification);

    void onVersionLoaded(ItemVersion version);

    void onError(int code);
}
