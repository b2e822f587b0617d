package com.dream.magic.callvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.video.presenter.NotificationListener;
import app.video.presenter.NotificationPresenter;
import app.video.presenter.VideoListener;
import app.video.presenter.VideoPresenter;

import com.dream.magic.callvideo.model.ItemNotification;
import com.dream.magic.callvideo.model.ItemVersion;
import com.dream.magic.callvideo.model.ItemVideoResponse;
import com.dream.magic.callvideo.model.YoutubeResponse;
import com.dream.magic.callvideo.server.api.ApiConfig;
import com.dream.magic.callvideo.server.api.client.ApiClient;
import com.dream.magic.callvideo.server.api.client.BooleanAdapter;
import com.dream.magic.callvideo.server.api.client.DoubleAdapter;
import com.dream.magic.callvideo.server.api.client.IntegerAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendTest extends UsesFakeBackend {

    /** Records what a presenter hands its view. */
    static final class Recorder implements VideoListener, NotificationListener {
        /**
         * Responses and Integer error codes share one list, so both the order and the type of each
         * entry are checked.
         */
        final List<Object> results = new ArrayList<>();

        @Override public void onVideoLoaded(ItemVideoResponse response) { results.add(response); }
        @Override public void onYoutubeLoaded(YoutubeResponse response) { results.add(response); }
        @Override public void onNotificationLoaded(ItemNotification notification) { results.add(notification); }
        @Override public void onVersionLoaded(ItemVersion version) { results.add(version); }
        @Override public void onError(int code) { results.add(code); }
    }

    /** What RxJava could not hand to anyone: on a device, each is a crash. */
    private final List<Throwable> undelivered = new ArrayList<>();

    @After
    public void forgetTheErrorHandler() {
        // Clears the handler a test installed so later tests get RxJava's default handling of
        // undelivered errors again.
        RxJavaPlugins.reset();
    }

    @Test
    public void presentersRoundTripThroughTheBackend() throws Exception {
        Recorder view = new Recorder();
        VideoPresenter videos = new VideoPresenter();
        videos.setValue(view);
        videos.loadVideo("BTS", "jimin");
        FakeBackend.idleUntil(() -> view.results.size() == 1);
        ItemVideoResponse response = (ItemVideoResponse) view.results.get(0);
        assertEquals(2, response.getVideos().size());
        assertEquals(backend.baseUrl + "media/call_tone.mp3",
                response.getVideos().get(0).getLinkVideoNew());

        // A member with no videos comes back as an empty list through onVideoLoaded, not as an
        // error.
        videos.loadVideo("BTS", "nobody");
        FakeBackend.idleUntil(() -> view.results.size() == 2);
        assertTrue(((ItemVideoResponse) view.results.get(1)).getVideos().isEmpty());

        videos.loadYoutube();
        FakeBackend.idleUntil(() -> view.results.size() == 3);
        YoutubeResponse youtube = (YoutubeResponse) view.results.get(2);
        assertEquals(3, youtube.getItems().size());
        assertEquals("yt-call-001", youtube.getItems().get(0).getIds().getVideoId());

        NotificationPresenter notifications = new NotificationPresenter();
        notifications.setValue(view);
        // The notification and version calls are awaited one at a time, so the notification lands
        // at index 3 and the version at index 4.
        notifications.loadNotification();
        FakeBackend.idleUntil(() -> view.results.size() == 4);
        notifications.loadVersion();
        FakeBackend.idleUntil(() -> view.results.size() == 5);
        ItemNotification notification = (ItemNotification) view.results.get(3);
        assertEquals("New baby calls are here!", notification.getMgsNotification());
        assertTrue(notification.isShow());
        ItemVersion version = (ItemVersion) view.results.get(4);
        assertEquals("1.0", version.getLatestVersion());
        assertFalse(version.isRequiredLatest());

        // From here on any error RxJava cannot deliver goes into undelivered instead of the
        // default handler.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        videos.clearValue(); // the screen has gone before the answer comes
        int before = backend.answered("get_data_video_member");
        videos.loadVideo("BTS", "jimin");
        FakeBackend.idleUntil(() -> backend.answered("get_data_video_member") > before);
        assertEquals(5, view.results.size());
        assertTrue(undelivered.isEmpty());
    }

    @Test
    public void aFailingCallReachesOnErrorWithCodeOneOrNoOneOnceTheViewHasGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Points the shared ApiClient at port 9 on the loopback address, where the connection is
        // refused, so each load fails quickly.
        ApiClient.Companion.getInstance().init(new ApiConfig(context, "http://127.0.0.1:9/api/fakeVideo/", null), context);
        Recorder view = new Recorder();
        VideoPresenter videos = new VideoPresenter();
        videos.setValue(view);
        videos.loadVideo("BTS", "jimin");
        FakeBackend.idleUntil(() -> view.results.size() == 1);
        // The failure arrives through onError with code 1.
        assertEquals(1, view.results.get(0));

        RxJavaPlugins.setErrorHandler(undelivered::add);
        videos.clearValue(); // the screen has gone before the failure comes
        videos.loadVideo("BTS", "jimin");
        NotificationPresenter notifications = new NotificationPresenter();
        // This presenter never had a view set, so its failure has no one to reach either.
        notifications.loadVersion();
        // There is no log to count here, so a second of idling is taken as long enough for the
        // refused connections to fail.
        long refused = System.currentTimeMillis() + 1000; // a refused port answers at once
        FakeBackend.idleUntil(() -> System.currentTimeMillis() > refused);
        assertEquals(1, view.results.size());
        assertTrue(undelivered.isEmpty());
    }

    @Test
    public void adaptersReadLooseJsonValues() throws Exception {
        // Booleans accept quoted text and the numbers 1 and 0 as well as a plain true; JSON null
        // stays null.
        BooleanAdapter booleans = new BooleanAdapter();
        assertEquals(true, booleans.fromJson("\"true\""));
        assertEquals(true, booleans.fromJson("1"));
        assertEquals(false, booleans.fromJson("0"));
        assertEquals(true, booleans.fromJson("true"));
        assertNull(booleans.fromJson("null"));

        // Integers accept quoted digits and read true as 1; text that is not a number gives null
        // rather than an exception.
        IntegerAdapter integers = new IntegerAdapter();
        assertEquals(Integer.valueOf(12), integers.fromJson("\"12\""));
        assertNull(integers.fromJson("\"x\""));
        assertEquals(Integer.valueOf(1), integers.fromJson("true"));
        assertNull(integers.fromJson("null"));

        // Doubles follow the same rules: quoted numbers are read, true becomes 1.0, and
        // non-numbers and null give null.
        DoubleAdapter doubles = new DoubleAdapter();
        assertEquals(0.0, doubles.fromJson("\"\""), 0.0);
        assertEquals(1.5, doubles.fromJson("\"1.5\""), 0.0);
        assertNull(doubles.fromJson("\"x\""));
        assertEquals(1.0, doubles.fromJson("true"), 0.0);
        assertNull(doubles.fromJson("null"));
    }
}
