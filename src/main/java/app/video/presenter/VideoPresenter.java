package app.video.presenter;

import com.dream.magic.callvideo.model.ItemVideoResponse;
import com.dream.magic.callvideo.model.YoutubeResponse;
import com.dream.magic.callvideo.server.ValueHolder;
import com.dream.magic.callvideo.server.api.ApiService;
import com.dream.magic.callvideo.server.api.client.ApiClient;
import com.google.gson.JsonObject;

import app.call.ApiConfig;

/**
 * Only one request is tracked in disposable at a time; a new load overwrites it, but the composite
 * still holds every earlier subscription.
 */
public final class VideoPresenter extends ValueHolder<VideoListener> implements VideoPresenterView
{

    private ApiService apiService = ApiClient.Companion.getApiService();

    private d.b.n.b_2 disposable;

    private d.b.j subscribeScheduler = d.b.t.b_2.a();

    private d.b.j observeScheduler = d.b.m.b.a_2.a();

    private d.b.n.a_2 compositeDisposable = new d.b.n.a_2();


    /**
     * params must hold at least two entries, type then member; fewer throws
     * ArrayIndexOutOfBoundsException before any request starts.
     */
    @Override
    public void loadVideo(String...params)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("type",params[0]);
        obj.addProperty("member",params[1]);

        // The request runs on subscribeScheduler and results are delivered on observeScheduler.
        disposable = apiService.getVideoData(obj)
                .b(subscribeScheduler)
                .a(observeScheduler)
                .a(createVideoObserver(), createErrorObserver());

        // Adding to the composite lets dispose() cancel this request even after disposable is
        // overwritten.
        compositeDisposable.c(disposable);
    }

    private d.b.p.d_2<ItemVideoResponse> createVideoObserver()
    {
        return new d.b.p.d_2<ItemVideoResponse>() {
            @Override
            public void a(ItemVideoResponse response) {
                // No null check on the view here, unlike the YouTube path; a detached view makes
                // this throw.
                getView(VideoPresenter.this).onVideoLoaded(response);
                disposable = null;

            }
        };
    }

    private d.b.p.d_2<YoutubeResponse> createYoutubeObserver()
    {
        return new d.b.p.d_2<YoutubeResponse>() {
            @Override
            public void a(YoutubeResponse response) {
                // The YouTube result is dropped quietly when no view is attached.
                if (getView(VideoPresenter.this) != null)
                    getView(VideoPresenter.this).onYoutubeLoaded(response);
                disposable = null;

            }
        };
    }

    public final d.b.p.d_2<Throwable> createErrorObserver()
    {
        return new d.b.p.d_2<Throwable>()
        {
            @Override
            public void a(Throwable throwable)
            {
                // Every failure is reported as code 1, so callers cannot tell network errors from
                // parse errors.
                getView(VideoPresenter.this).onError(1);
                disposable = null;

            }
        };
    }

    /**
     * Clears the composite first, then cancels the tracked request only if it is not already
     * disposed.
     */
    @Override
    public void dispose()
    {
        compositeDisposable.a();
        if (disposable != null && !disposable.n())
            disposable.m();
        disposable = null;
    }

    public final void loadYoutube()
    {
        JsonObject obj = new JsonObject();
        // The request body is built only from ApiConfig values, so nothing passed in changes it.
        obj.addProperty("key_id", ApiConfig.instance.getChannelId());
        obj.addProperty("access_token", ApiConfig.instance.getApiKey());
        obj.addProperty("type", ApiConfig.instance.getChannelKey());

        disposable = apiService.fetchYoutube(obj)
                .b(subscribeScheduler)
                .a(observeScheduler)
                .a(createYoutubeObserver(), createErrorObserver());

        compositeDisposable.c(disposable);
    }

    /**
     * Static accessor used to reach the private field from outside the instance.
     */
    public static final void setDisposable(app.video.presenter.VideoPresenter presenter, d.b.n.b_2 disposable)
    {
        presenter.disposable = disposable;
    }

    public static final VideoListener getView(app.video.presenter.VideoPresenter presenter)
    {
        return presenter.getValue();
    }
}
