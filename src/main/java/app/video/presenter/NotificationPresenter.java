package app.video.presenter;

import com.dream.magic.callvideo.model.ItemNotification;
import com.dream.magic.callvideo.model.ItemNotificationResponse;
import com.dream.magic.callvideo.model.ItemVersion;
import com.dream.magic.callvideo.model.ItemVersionResponse;
import com.dream.magic.callvideo.server.ValueHolder;
import com.dream.magic.callvideo.server.api.ApiService;
import com.dream.magic.callvideo.server.api.client.ApiClient;

/**
 * Both loads share one disposable field, so starting one while the other runs overwrites the
 * tracked reference.
 */
public final class NotificationPresenter extends ValueHolder<NotificationListener> implements VersionPresenterView
{
    private ApiService apiService = ApiClient.Companion.getApiService();

    private d.b.n.b_2 disposable;

    private d.b.j subscribeScheduler = d.b.t.b_2.a();

    private d.b.j observeScheduler = d.b.m.b.a_2.a();

    private d.b.n.a_2 compositeDisposable = new d.b.n.a_2();

    /**
     * The varargs are ignored; the request has no body.
     */
    @Override
    public void loadNotification(String...param)
    {

        disposable = apiService.checkNotification()
                .b(subscribeScheduler)
                .a(observeScheduler)
                .a(createNotificationObserver(), createErrorObserver());

        compositeDisposable.c(disposable);
    }

    @Override
    public void loadVersion(String...param)
    {

        disposable = apiService.checkVersion()
                .b(subscribeScheduler)
                .a(observeScheduler)
                .a(createVersionObserver(), createErrorObserver());

        compositeDisposable.c(disposable);
    }

    public final d.b.p.d_2<Throwable> createErrorObserver()
    {
        return new d.b.p.d_2<Throwable>()
        {
            @Override
            public void a(Throwable throwable)
            {
                // No null check on the view; a detached view makes this throw.
                getView(NotificationPresenter.this).onError(1);
                disposable = null;

            }
        };
    }

    public final d.b.p.d_2<ItemVersionResponse> createVersionObserver()
    {
        return new d.b.p.d_2<ItemVersionResponse>()
        {
            @Override
            public void a(ItemVersionResponse response)
            {
                // A response without a version throws a NullPointerException inside the observer
                // instead of reaching the view.
                ItemVersion version = response.a();
                if (version == null)
                    throw null;
                getView(NotificationPresenter.this).onVersionLoaded(version);
                disposable = null;
            }
        };
    }

    public final d.b.p.d_2<ItemNotificationResponse> createNotificationObserver()
    {
        return new d.b.p.d_2<ItemNotificationResponse>()
        {
            @Override
            public void a(ItemNotificationResponse response)
            {
                // A response without a notification throws a NullPointerException instead of
                // calling the view.
                ItemNotification notification = response.a();
                if (notification == null)
                    throw null;
                getView(NotificationPresenter.this).onNotificationLoaded(notification);
                disposable = null;

            }
        };
    }

    public static final void setDisposable(app.video.presenter.NotificationPresenter presenter, d.b.n.b_2 disposable)
    {
        presenter.disposable = disposable;
    }

    /**
     * Returns whatever ValueHolder currently holds, which may be null.
     */
    public static final NotificationListener getView(app.video.presenter.NotificationPresenter presenter)
    {
        return presenter.getValue();
    }
}
