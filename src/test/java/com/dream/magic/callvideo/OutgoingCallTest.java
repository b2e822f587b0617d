/*
 * Robolectric tests for the outgoing call screen, the video call screen and the player controls.
 * dialing stores a member, opens OutCommingActivity with a fixed number and waits for one more
 * "get_data_video_member" answer. videoCalling opens VideoViewActivity with an ItemVideo parsed
 * from JSON. The first test borrows IncomingCallTest's helpers to count ringing players and read
 * the keyguard. Tests that need lifecycle steps keep the ActivityController. The others only take
 * the activity.
 */
package com.dream.magic.callvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import app.call.PrefsManager;
import app.video.presenter.PlayerController;
import app.video.presenter.PlayerControls;
import app.video.presenter.PlayerPresenter;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemVideo;
import com.dream.magic.callvideo.ui.activity.OutCommingActivity;
import com.dream.magic.callvideo.ui.activity.VideoViewActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest extends UsesFakeBackend {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the shared PrefsManager, as each test begins like a new process.
        PrefsManager.setInstance(null);
    }

    /**
     * For tests that only need the activity and never drive its lifecycle.
     */
    private OutCommingActivity dial(String member) throws Exception {
        return dialing(member).get();
    }

    private ActivityController<OutCommingActivity> dialing(String member) throws Exception {
        // The member is stored before the activity is built. With "nobody" the screen ends up with
        // no videos to open.
        new PrefsManager(app).setMember(member);
        Intent intent = new Intent(app, OutCommingActivity.class).putExtra("PHONE_NUMBER", "0123 456 789");
        int before = backend.answered("get_data_video_member");
        ActivityController<OutCommingActivity> call = Robolectric.buildActivity(OutCommingActivity.class, intent).setup();
        FakeBackend.idleUntil(() -> backend.answered("get_data_video_member") > before);
        return call;
    }

    @Test
    public void aPausedCallRingsAgainOnResumeAsksForTheCameraOnceAndGivesTheLockScreenBack() throws Exception {
        // A camera is present but its permission is denied, so the screen asks for it when it
        // starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        List<MediaPlayer> players = IncomingCallTest.playersWithARingtone(app);
        ActivityController<OutCommingActivity> call = dialing("jimin");
        assertEquals(1, IncomingCallTest.ringingPlayers(players));
        assertFalse(IncomingCallTest.keyguardEnabled(app));
        // Kept so that, after the resume, assertSame can show that no second request was made.
        ShadowActivity.PermissionsRequest request = shadowOf(call.get()).getLastRequestedPermission();

        // Pausing silences the ringtone. The resume below starts it again.
        call.pause();
        assertEquals(0, IncomingCallTest.ringingPlayers(players));
        call.resume(); // the permission dialog closing, denied
        assertSame(request, shadowOf(call.get()).getLastRequestedPermission());
        assertEquals(1, IncomingCallTest.ringingPlayers(players));
        // After 15 seconds of main-looper time, the screen opens VideoViewActivity without any
        // tap.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(VideoViewActivity.class.getName(), shadowOf(call.get()).getNextStartedActivity().getComponent().getClassName());

        // Tearing the screen down gives back the keyguard and releases the latest wake lock.
        call.pause().stop().destroy();
        assertTrue(IncomingCallTest.keyguardEnabled(app));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void outgoingCallLoadsTheMembersVideosAndOpensOne() throws Exception {
        OutCommingActivity activity = dial("jimin");
        assertEquals("0123 456 789", ((TextView) activity.findViewById(R.id.textViewNumber)).getText().toString());
        // Tapping the video button hands the member's video to VideoViewActivity as a serializable
        // ItemVideo and finishes the dialing screen.
        activity.findViewById(R.id.imageviewCallVideo).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
        ItemVideo video = (ItemVideo) started.getSerializableExtra("video_url_extra");
        assertEquals(backend.baseUrl + "media/call_tone.mp3", video.getLinkVideoNew());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outgoingCallWithoutVideosToasts() throws Exception {
        // "nobody" has no videos, so the tap only toasts. getNextStartedActivity returns null when
        // nothing was started.
        OutCommingActivity activity = dial("nobody");
        activity.findViewById(R.id.imageviewCallVideo).performClick();
        assertEquals("The call not available, please check connect and try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * For tests that only need the activity and never drive its lifecycle.
     */
    private VideoViewActivity videoCall(String url, boolean contact) {
        return videoCalling(url, contact).get();
    }

    private ActivityController<VideoViewActivity> videoCalling(String url, boolean contact) {
        // The URL is spliced into JSON text without escaping, so it must not contain a quote or a
        // backslash.
        ItemVideo video = new Gson().fromJson("{\"link_video_new\":\"" + url + "\"}", ItemVideo.class);
        Intent intent = new Intent(app, VideoViewActivity.class).putExtra("video_url_extra", video)
                .putExtra("isContact", contact).putExtra("nameCall", "Jimin").putExtra("image", "avatar/jimin.png");
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
    }

    @Test
    public void videoCallPlaysTheUrlAndThePlayerStatesDriveTheProgressBar() throws Exception {
        ActivityController<VideoViewActivity> call = videoCalling(backend.baseUrl + "media/call_tone.mp3", false);
        VideoViewActivity activity = call.get();
        PlayerView player = activity.findViewById(R.id.ep_video_view);
        View progress = activity.findViewById(R.id.progress_bar);
        // With isContact false, the video layout shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutVideoCall).getVisibility());
        assertEquals(backend.baseUrl + "media/call_tone.mp3",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // The progress bar goes only once the player reports it is ready, as the next assertion
        // checks.
        FakeBackend.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(com.google.android.exoplayer2.Player.STATE_READY, player.getPlayer().getPlaybackState());
        // Kept so that its state can still be read after the activity is destroyed.
        Player played = player.getPlayer();
        call.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, played.getPlaybackState()); // stopped and released

        // A URL the backend cannot serve ends in the toast "Error netword", and the progress bar
        // is hidden.
        VideoViewActivity broken = videoCall(backend.baseUrl + "media/missing.mp3", false);
        FakeBackend.idleUntil(() -> "Error netword".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Error netword", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, broken.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void contactCallShowsNameAvatarAndARunningTimer() {
        // With isContact true, the audio layout shows the caller's name and avatar instead of the
        // video.
        VideoViewActivity activity = videoCall(backend.baseUrl + "media/call_tone.mp3", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAudioCall).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutVideoCall).getVisibility());
        assertEquals("Jimin", ((TextView) activity.findViewById(R.id.textViewNameCall)).getText().toString());
        assertNotNull(((CircleImageView) activity.findViewById(R.id.imageViewAvatarCall)).getDrawable());
        TextView time = activity.findViewById(R.id.textViewTime);
        // The timer shows "h : m : s". Example: one second in it reads "0 : 0 : 1", so before is 1
        // and three seconds later the text must be "0 : 0 : 4". This holds while hours and minutes
        // are still 0.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        String first = time.getText().toString();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        int before = Integer.parseInt(first.substring(first.lastIndexOf(' ') + 1));
        assertEquals("0 : 0 : " + (before + 3), time.getText().toString());

    }

    @Test
    public void playerControlsPlayMuteAndReleaseAndAReadyPlayerWithoutAViewIsIgnored() {
        PlayerPresenter presenter = new PlayerPresenter();
        // PlayerPresenter and PlayerController both implement PlayerControls, and each must pass
        // the same checks.
        for (PlayerControls controls : new PlayerControls[]{presenter, new PlayerController()}) {
            ExoPlayer player = controls.getPlayerHelper().createPlayer(app);
            controls.setUrl(backend.baseUrl + "media/call_tone.mp3");
            // Cleared first, so that play() is what turns playWhenReady on.
            player.setPlayWhenReady(false);
            controls.play();
            assertTrue(player.getPlayWhenReady());
            controls.setMuted(true);
            // Muting sets the volume to 0 and unmuting sets it back to 1.
            assertEquals(0f, player.getVolume(), 0f);
            controls.setMuted(false);
            assertEquals(1f, player.getVolume(), 0f);
            controls.release();
            assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        }
        presenter.onReady(); // the view has gone: nothing to hide, and nothing thrown
    }
}
