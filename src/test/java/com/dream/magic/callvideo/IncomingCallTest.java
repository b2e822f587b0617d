package com.dream.magic.callvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.ui.activity.CallCommingActivity;
import com.dream.magic.callvideo.ui.activity.CameraPreview;
import com.dream.magic.callvideo.ui.activity.YoutubeVideoCallViewActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomingCallTest extends UsesFakeBackend {
    private Application app;

    /**
     * Declares a camera feature, registers camera 0 as front-facing and grants both permissions
     * the screens check, so each test starts from a device that can preview and save.
     */
    @Before
    public void deviceWithAFrontCamera() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private CallCommingActivity ring() throws Exception {
        return ringing().get();
    }

    private ActivityController<CallCommingActivity> ringing() throws Exception {
        // The name extra is what the first test reads back from tv_name; isContact is set to
        // false.
        Intent intent = new Intent(app, CallCommingActivity.class).putExtra("nameCall", "Jimin").putExtra("isContact", false);
        // Taking the log count before setup means only a youtube_api request made after this point
        // ends the wait.
        int before = backend.answered("youtube_api");
        ActivityController<CallCommingActivity> call = Robolectric.buildActivity(CallCommingActivity.class, intent).setup();
        FakeBackend.idleUntil(() -> backend.answered("youtube_api") > before);
        return call;
    }

    /** Gives the device a default ringtone that plays, and collects the players made from now on. */
    static List<MediaPlayer> playersWithARingtone(Context context) {
        List<MediaPlayer> players = new ArrayList<>();
        // EMULATE makes calls on a released or wrongly-stated player throw IllegalStateException
        // instead of being ignored; the listener also collects every player made after this call.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device does
            players.add(player);
        });
        // Every source reports 30 seconds of media and no preparation delay, so a prepared player
        // can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Setting the default ringtone uri gives the screen a ringtone to play; since the provider
        // above answers for every source, no real media is needed behind it.
        Settings.System.putString(context.getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/1");
        return players;
    }

    /**
     * Under EMULATE a released player throws here, and such a player is counted as not ringing.
     */
    static long ringingPlayers(List<MediaPlayer> players) {
        return players.stream().filter(player -> {
            try {
                return player.isLooping() && player.isPlaying();
            } catch (IllegalStateException released) {
                return false;
            }
        }).count();
    }

    /**
     * Reads the enabled state through the shadow of a newly made lock; the tests expect it false
     * while ringing and true again after destroy.
     */
    static boolean keyguardEnabled(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return shadowOf(keyguard.newKeyguardLock("check")).isEnabled();
    }


    @Test
    public void incomingCallRingsShowsTheCallerAndAcceptOpensAVideoOfTheChannel() throws Exception {
        CallCommingActivity activity = ring();
        assertEquals("Jimin", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        FrameLayout preview = activity.findViewById(R.id.camera_preview);
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);

        activity.findViewById(R.id.buttonCallVideo).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeVideoCallViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(Arrays.asList("yt-call-001", "yt-call-002", "yt-call-003").contains(started.getStringExtra("intentVideoId")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCallTimesOutIntoAVideoAndDeclineFinishes() throws Exception {
        CallCommingActivity activity = ring();
        // Idling the main looper for 15 seconds with no tap lets the ring time out, which also
        // opens a video call.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(YoutubeVideoCallViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second call is rung so that decline is tested on a screen no timeout has touched;
        // decline finishes without starting anything.
        CallCommingActivity declined = ring();
        declined.findViewById(R.id.img_decline).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
    }

    @Test
    public void withoutCameraPermissionItAsksOnceAndADenialToasts() throws Exception {
        // Denying before setup makes the screen ask for the camera while it starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<CallCommingActivity> call = ringing();
        CallCommingActivity activity = call.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The denial is delivered straight to the first fragment with request code 101; the
        // asserted toast shows the fragment takes it as its camera request.
        activity.getSupportFragmentManager().getFragments().get(0)
                .onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        call.pause().resume(); // the permission dialog closing
        // The same request object after resume shows the screen does not ask again, and no preview
        // is added without the permission.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.camera_preview)).getChildCount());
    }

    @Test
    public void theCallRingsKeepsOnePreviewAcrossResumesAndGivesTheLockScreenBackWhenItEnds() throws Exception {
        List<MediaPlayer> players = playersWithARingtone(app);
        ActivityController<CallCommingActivity> call = ringing();
        // Exactly one player must be both looping and playing, so no second copy of the ringtone
        // is started.
        assertEquals(1, ringingPlayers(players));
        assertFalse(keyguardEnabled(app));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // A pause and resume must not add a second preview to the frame.
        call.pause().resume();
        FrameLayout preview = call.get().findViewById(R.id.camera_preview);
        assertEquals(1, preview.getChildCount());

        // Taking the activity all the way to destroy must re-enable the keyguard and release the
        // wake lock.
        call.pause().stop().destroy();
        assertTrue(keyguardEnabled(app));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private YoutubeVideoCallViewActivity videoCall() {
        return videoCalling().get();
    }

    private ActivityController<YoutubeVideoCallViewActivity> videoCalling() {
        // Starts the YouTube call screen directly with a fixed id, without ringing first.
        Intent intent = new Intent(app, YoutubeVideoCallViewActivity.class).putExtra("intentVideoId", "yt-call-002");
        return Robolectric.buildActivity(YoutubeVideoCallViewActivity.class, intent).setup();
    }

    @Test
    public void youtubeCallPlaysTheIdAndEndingShowsTheRateDialog() {
        YoutubeVideoCallViewActivity activity = videoCall();
        assertEquals("yt-call-002", ((YouTubePlayerView) activity.findViewById(R.id.youtubePlayerView)).getVideoId());
        assertTrue(((FrameLayout) activity.findViewById(R.id.camera_preview_2)).getChildAt(0) instanceof CameraPreview);

        // End call asks for a rating first; the positive button opens the store page for this
        // app's package and finishes, with the main looper idled so posted work runs.
        activity.findViewById(R.id.bt_end_call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.dream.magic.callvideo.babyfunny"));
        assertTrue(activity.isFinishing());

        // A fresh screen checks the other way in: the video ending by itself shows the same
        // dialog, and the negative button only finishes.
        YoutubeVideoCallViewActivity ended = videoCall();
        assertTrue(!ended.isFinishing());
        ended.onVideoEnded();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ended.isFinishing());
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void youtubeCallSavesAScreenshotAndSwapsTheCameraButtons() {
        YoutubeVideoCallViewActivity activity = videoCall();
        // The screenshot goes into a Screenshots folder in external storage, named with the
        // Fake_Vide_Call prefix and not empty.
        activity.findViewById(R.id.bt_take_photo).performClick();
        File[] shots = new File(Environment.getExternalStorageDirectory(), "Screenshots").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().startsWith("Fake_Vide_Call") && shots[0].length() > 0);
        assertEquals("Take screenshot are saved on store!", ShadowToast.getTextOfLatestToast());

        View on = activity.findViewById(R.id.bt_turnon_cam);
        View off = activity.findViewById(R.id.bt_turnoff_cam);
        // The two camera buttons are shown one at a time: tapping off shows the on button and
        // hides itself, and tapping on swaps them back.
        off.performClick();
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.GONE, off.getVisibility());
        on.performClick();
        assertEquals(View.GONE, on.getVisibility());
        assertEquals(View.VISIBLE, off.getVisibility());
    }

    @Test
    public void youtubeCallKeepsOnePreviewAndSavesAScreenshotOnlyWhenItCan() throws Exception {
        ActivityController<YoutubeVideoCallViewActivity> call = videoCalling();
        YoutubeVideoCallViewActivity activity = call.get();
        // Pause and resume on the YouTube screen must also keep a single preview.
        call.pause().resume();
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.camera_preview_2)).getChildCount());

        File shots = new File(Environment.getExternalStorageDirectory(), "Screenshots");
        // With storage denied, the tap asks for it; the denial with request code 102 must save
        // nothing and show no toast at all.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.bt_take_photo).performClick();
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(shots.exists());
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(shots.createNewFile()); // a file where the folder goes: nothing can be saved
        // Granted now, the tap goes straight to saving, and the failed save is reported by its own
        // toast.
        activity.findViewById(R.id.bt_take_photo).performClick();
        assertEquals("Take screenshot failed, it was not saved!", ShadowToast.getTextOfLatestToast());
    }
}
