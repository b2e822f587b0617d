/*
 * Requests video data and YouTube data from ApiService and passes each response to the
 * VideoListener held through ValueHolder, if any. Requests subscribe on the io scheduler and
 * deliver on the Android main thread. The disposable field tracks the most recent subscription and
 * is reset to null once any one ends, while compositeDisposable holds them all until dispose.
 */
package app.video.presenter;

import com.dream.magic.callvideo.model.ItemVideoResponse;
import com.dream.magic.callvideo.model.YoutubeResponse;
import com.dream.magic.callvideo.server.ValueHolder;
import com.dream.magic.callvideo.server.api.ApiService;
import com.dream.magic.callvideo.server.api.client.ApiClient;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.JsonObject;

import app.call.ApiConfig;

public final class VideoPresenter extends ValueHolder<VideoListener> implements VideoPresenterView
{

    private ApiService apiService = ApiClient.Companion.getApiService();

    private Disposable disposable;

    private Scheduler subscribeScheduler = Schedulers.io();

    private Scheduler observeScheduler = AndroidSchedulers.mainThread();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void loadVideo(String...params)
    {
        // The body takes two fields by position, params[0] as type and params[1] as member, so
        // fewer than two arguments throw ArrayIndexOutOfBoundsException.
        JsonObject obj = new JsonObject();
        obj.addProperty("type",params[0]);
        obj.addProperty("member",params[1]);

        // Replaces any subscription held in the field; an earlier one still running stays
        // reachable only through the composite.
        disposable = apiService.getVideoData(obj)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createVideoObserver(), createErrorObserver());

        compositeDisposable.add(disposable);
    }

    private Consumer<ItemVideoResponse> createVideoObserver()
    {
        return new Consumer<ItemVideoResponse>() {
            @Override
            public void accept(ItemVideoResponse response) {
                // The result is dropped quietly when no view is attached, as on the YouTube path.
                if (getView(VideoPresenter.this) != null)
                    getView(VideoPresenter.this).onVideoLoaded(response);
                disposable = null;

            }
        };
    }

    private Consumer<YoutubeResponse> createYoutubeObserver()
    {
        return new Consumer<YoutubeResponse>() {
            @Override
            public void accept(YoutubeResponse response) {
                if (getView(VideoPresenter.this) != null)
                    getView(VideoPresenter.this).onYoutubeLoaded(response);
                disposable = null;

            }
        };
    }

    public final Consumer<Throwable> createErrorObserver()
    {
        return new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable)
            {
                // Every failure is reported as code 1, so callers cannot tell network errors from
                // parse errors. Nothing is reported when no view is attached.
                if (getView(VideoPresenter.this) != null)
                    getView(VideoPresenter.this).onError(1);
                disposable = null;

            }
        };
    }

    @Override
    public void dispose()
    {
        // clear ends every tracked request but leaves the composite usable, so the presenter can
        // load again after dispose.
        compositeDisposable.clear();
        // A subscription set through setDisposable need not be in the composite, so the field is
        // disposed here too. The isDisposed check skips one the clear already ended.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        disposable = null;
    }

    public final void loadYoutube()
    {
        // The YouTube request body is built from ApiConfig's channel id, key and channel key, sent
        // under key_id, access_token and type; no caller input is used.
        JsonObject obj = new JsonObject();
        obj.addProperty("key_id", ApiConfig.instance.getChannelId());
        obj.addProperty("access_token", ApiConfig.instance.getApiKey());
        obj.addProperty("type", ApiConfig.instance.getChannelKey());

        disposable = apiService.fetchYoutube(obj)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createYoutubeObserver(), createErrorObserver());

        compositeDisposable.add(disposable);
    }

    /**
     * Lets outside code replace the tracked subscription, which dispose will then end.
     */
    public static final void setDisposable(app.video.presenter.VideoPresenter presenter, Disposable disposable)
    {
        presenter.disposable = disposable;
    }

    public static final VideoListener getView(app.video.presenter.VideoPresenter presenter)
    {
        return presenter.getValue();
    }
}
