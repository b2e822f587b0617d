/*
 * Fetches the notification and the version record from ApiService and hands each result to the
 * NotificationListener held through ValueHolder, if one is set. Each load subscribes on the io
 * scheduler and observes on the Android main thread, so listener callbacks run on the main thread.
 * Both loads share the disposable field, which points at the most recent subscription and is
 * cleared when any subscription ends. compositeDisposable keeps every subscription. The varargs
 * parameters are not read.
 */
package app.video.presenter;

import com.dream.magic.callvideo.model.ItemNotification;
import com.dream.magic.callvideo.model.ItemNotificationResponse;
import com.dream.magic.callvideo.model.ItemVersion;
import com.dream.magic.callvideo.model.ItemVersionResponse;
import com.dream.magic.callvideo.server.ValueHolder;
import com.dream.magic.callvideo.server.api.ApiService;
import com.dream.magic.callvideo.server.api.client.ApiClient;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class NotificationPresenter extends ValueHolder<NotificationListener> implements VersionPresenterView
{
    /**
     * ApiService is taken from ApiClient once, when the presenter is built.
     */
    private ApiService apiService = ApiClient.Companion.getApiService();

    private Disposable disposable;

    private Scheduler subscribeScheduler = Schedulers.io();

    private Scheduler observeScheduler = AndroidSchedulers.mainThread();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void loadNotification(String...param)
    {

        // Overwrites any subscription still held here, so with both loads in flight only the later
        // one is in this field; the composite below keeps the earlier one.
        disposable = apiService.checkNotification()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createNotificationObserver(), createErrorObserver());

        compositeDisposable.add(disposable);
    }

    @Override
    public void loadVersion(String...param)
    {

        disposable = apiService.checkVersion()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createVersionObserver(), createErrorObserver());

        compositeDisposable.add(disposable);
    }

    public final Consumer<Throwable> createErrorObserver()
    {
        return new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable)
            {
                // Nothing is reported when no view is attached.
                if (getView(NotificationPresenter.this) != null)
                    getView(NotificationPresenter.this).onError(1);
                // The field is cleared after a terminal event, while the composite still holds the
                // ended subscription.
                disposable = null;

            }
        };
    }

    public final Consumer<ItemVersionResponse> createVersionObserver()
    {
        return new Consumer<ItemVersionResponse>()
        {
            @Override
            public void accept(ItemVersionResponse response)
            {
                ItemVersion version = response.getVersion();
                // A response without a version throws NullPointerException inside the consumer and
                // never reaches the view.
                if (version == null)
                    throw null;
                if (getView(NotificationPresenter.this) != null)
                    getView(NotificationPresenter.this).onVersionLoaded(version);
                disposable = null;
            }
        };
    }

    public final Consumer<ItemNotificationResponse> createNotificationObserver()
    {
        return new Consumer<ItemNotificationResponse>()
        {
            @Override
            public void accept(ItemNotificationResponse response)
            {
                ItemNotification notification = response.getNotification();
                // Same rule as the version path: a missing notification throws instead of calling
                // the view.
                if (notification == null)
                    throw null;
                if (getView(NotificationPresenter.this) != null)
                    getView(NotificationPresenter.this).onNotificationLoaded(notification);
                disposable = null;

            }
        };
    }

    public static final void setDisposable(app.video.presenter.NotificationPresenter presenter, Disposable disposable)
    {
        presenter.disposable = disposable;
    }

    /**
     * Returns the listener currently held, which the observers treat as possibly null.
     */
    public static final NotificationListener getView(app.video.presenter.NotificationPresenter presenter)
    {
        return presenter.getValue();
    }
}
