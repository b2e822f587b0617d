/*
 * Full-screen call screen that plays a YouTube video with no player controls while a camera
 * preview sits in its own container. onCreate reads the video id from the intent, wires the
 * buttons and starts player initialization, and onInitializationSuccess loads and plays the video.
 * Each onResume runs the camera permission check, which either adds a CameraPreview at once or
 * leaves that to onRequestPermissionsResult. Ending the call, from the button or when the video
 * ends, opens a rate dialog whose buttons finish the activity. The photo button saves a screenshot
 * once storage permission is granted.
 */
package com.dream.magic.callvideo.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.ui.base.ResourceIds;
import app.media.ads.PlayerAdActivity;
import app.call.ApiConfig;
import app.call.CameraSupport;
import app.call.ExtraKeys;
import app.call.ScreenshotUtils;

import com.dream.magic.callvideo.babyfunny.R;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.HashMap;

public final class YoutubeVideoCallViewActivity extends PlayerAdActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {

    public AdView adView;
    private FrameLayout cameraPreviewContainer;
    private ImageView endCallButton;
    private ImageView takePhotoButton;
    private ImageView turnOffCamButton;
    private ImageView turnOnCamButton;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    private String videoId;

    /**
     * Passed to the recovery dialog; onActivityResult matches it to retry player initialization.
     */
    private final int recoveryRequestCode = 110;
    private CountDownTimer countDownTimer;

    private CameraPreview cameraPreview;
    /**
     * Set on the first camera request, so later resumes never ask again while permission is
     * missing, even after a denial.
     */
    private boolean cameraPermissionAsked;

    /**
     * The activity stays open until a button is pressed, because touching outside does not cancel
     * the dialog. The positive button opens the store listing and finishes; the negative one
     * finishes and then calls showInterstitial.
     */
    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Fake Video Call");
        builder.setMessage(getResources().getString(R.string.my_own_message));

        builder.setPositiveButton("RATE IT", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                String defaultUrl = "market://details?id=";
                try {
                    // Use the store app when it is installed, otherwise the web page
                    PackageManager pkManager = getPackageManager();
                    if (pkManager != null) {
                        pkManager.getPackageInfo("com.android.vending", 0);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    defaultUrl = "https://play.google.com/store/apps/details?id=";
                }

                // startActivity throws ActivityNotFoundException if no installed app handles the
                // resulting URL.
                YoutubeVideoCallViewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(defaultUrl + YoutubeVideoCallViewActivity.this.getPackageName())));
                dialogInterface.dismiss();
                YoutubeVideoCallViewActivity.this.finish();

            }
        });

        builder.setNegativeButton("No, Thank you", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                YoutubeVideoCallViewActivity.this.finish();
                YoutubeVideoCallViewActivity.this.showInterstitial();
            }
        });


        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }






    /**
     * Created on first use by findCachedViewById and maps each view id to the view found for it.
     */
    private  HashMap viewCache;

    private void enableFullScreen() {
        Window window = getWindow();
        if (window != null) {
            // Set as both value and mask.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Full-screen window with an immersive layout
        window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }


    private void initViews() {
        cameraPreviewContainer = (FrameLayout) this.findViewById(R.id.camera_preview_2);
        endCallButton = (ImageView) this.findViewById(R.id.bt_end_call);
        takePhotoButton = (ImageView) this.findViewById(R.id.bt_take_photo);
        turnOffCamButton = (ImageView) this.findViewById(R.id.bt_turnoff_cam);
        turnOnCamButton = (ImageView) this.findViewById(R.id.bt_turnon_cam);
        youTubePlayerView = (YouTubePlayerView) this.findViewById(R.id.youtubePlayerView);


        if (turnOnCamButton != null) turnOnCamButton.setOnClickListener(this);
        if (turnOffCamButton != null) turnOffCamButton.setOnClickListener(this);
        if (endCallButton != null) endCallButton.setOnClickListener(this);
        if (takePhotoButton != null) takePhotoButton.setOnClickListener(this);

        // Playback setup needs youTubePlayer, and that is assigned only in
        // onInitializationSuccess. That callback loads and plays the video itself when the player
        // was not restored.
        releaseMediaPlayer();

        if (youTubePlayerView != null) {
            youTubePlayerView.initialize(ApiConfig.instance.getApiKey(), this);
        }
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(videoId, 0);
            youTubePlayer.play();
        }
    }

    /**
     * The preview opens the camera in its constructor, so the previous one is released first.
     */
    private void addCameraPreview() {
        releaseCameraPreview();
        // The constructor opens the camera immediately, so this may run only after CAMERA is
        // granted.
        cameraPreview = new CameraPreview(this, null, 0);
        if (cameraPreviewContainer != null) {
            cameraPreviewContainer.addView(cameraPreview);
        }

    }

    /**
     * Runs on every resume. Without camera hardware nothing happens; on API 23+ without CAMERA it
     * asks once for camera and storage together, and the preview is added later from
     * onRequestPermissionsResult.
     */
    private void checkCameraPermission() {
        if (!CameraSupport.Helper.isCameraAvailable(this)) {
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            if (cameraPermissionAsked) return;
            cameraPermissionAsked = true;
            // The same request code is checked in onRequestPermissionsResult. Only the first
            // result, the camera grant, decides whether the preview is added.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                    ApiConfig.instance.getFirstRequestCode());
        } else {
            addCameraPreview();
        }
    }

    private void releaseCameraPreview() {
        if (cameraPreview != null) {
            // surfaceDestroyed is called directly, so the camera is stopped and released even
            // while the surface still exists; removing the views then detaches the old preview.
            cameraPreview.surfaceDestroyed(cameraPreview.getHolder());
        }
        if (cameraPreviewContainer != null) {
            cameraPreviewContainer.removeAllViews();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


    }

    /**
     * Each id is looked up once and cached. A missing view caches null, and because get then
     * returns null it is searched again on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onVideoEnded() {
        // The video ending takes the same path as the end-call button.
        endCall();
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason err) {
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // A recoverable failure shows the library's dialog, and its result comes back to
        // onActivityResult under recoveryRequestCode.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, this.recoveryRequestCode).show();
        } else {
            showToast("Internet is instable, please check and reconnect again!");
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.youTubePlayer = player;
        if (youTubePlayer != null) {
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        }
        if (youTubePlayer != null) {
            youTubePlayer.setPlayerStateChangeListener(this);
        }
        // Set up the video only for a player that was not restored
        if (!wasRestored) {
            if (youTubePlayer != null) {
                youTubePlayer.loadVideo(videoId, 0);
            }
            if (youTubePlayer != null) {
                youTubePlayer.play();
            }
        }
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the recovery request is handled; other request codes are ignored.
        if (requestCode == recoveryRequestCode) {
            // Retry initialization if user performed a recovery action
            if (youTubePlayerView != null) {
                youTubePlayerView.initialize(ApiConfig.instance.getApiKey(), this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.bt_end_call:
                endCall();
                break;
            case R.id.bt_take_photo:
                // On API 23 and later, storage must be granted first. The screenshot is then taken
                // from onRequestPermissionsResult under the second request code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            ApiConfig.instance.getSecondRequestCode());
                } else {
                    takeScreenshot();
                }
                break;
            case R.id.bt_turnoff_cam:
                // Swaps which of the two camera buttons is visible, looking both up through the
                // view cache by their ResourceIds ids.
                this.findCachedViewById(ResourceIds.bt_turnon_cam).setVisibility(View.VISIBLE);
                this.findCachedViewById(ResourceIds.bt_turnoff_cam).setVisibility(View.GONE);
                break;
            case R.id.bt_turnon_cam:
                this.findCachedViewById(ResourceIds.bt_turnon_cam).setVisibility(View.GONE);
                this.findCachedViewById(ResourceIds.bt_turnoff_cam).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_youtube_video_view);
        // Null when the intent lacks the extra. It must be set before initialization completes,
        // since onInitializationSuccess loads it.
        videoId = this.getIntent().getStringExtra(ExtraKeys.instance.getVideoIdKey());



        initViews();
        enableFullScreen();

        adView = (AdView) findViewById(R.id.adView);
        setupAds(adView);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera if a preview is still attached when the activity is destroyed.
        this.releaseCameraPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ApiConfig.instance.getFirstRequestCode()) {
            // An empty result array means the request was interrupted and counts as denied. Only
            // the camera entry is checked, so storage may still be missing.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("camera permission denied");
            } else {
                addCameraPreview();
            }
        } else if (requestCode == ApiConfig.instance.getSecondRequestCode()) {
            // Saves only once storage is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshot();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reached after the permission dialog as well as from onRequestPermissionsResult. Both
        // paths go through addCameraPreview, which first releases any earlier preview, so only one
        // preview remains.
        checkCameraPermission();
    }


    /**
     * The dialog is shown first, then the preview container is cleared and releaseMediaPlayer is
     * called. Detaching the preview destroys its surface, and CameraPreview's surfaceDestroyed
     * releases the camera.
     */
    public final void endCall() {
        showRateDialog();
        if (cameraPreviewContainer != null) {
            cameraPreviewContainer.removeAllViews();
        }
        releaseMediaPlayer();
    }

    public final void takeScreenshot() {

        Window window = this.getWindow();
        View viewScreen = null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // android.R.id.content is the frame that holds this activity's layout, so the
                // capture covers the layout rather than the system bars.
                viewScreen = decorView.findViewById(android.R.id.content);

            }
        }

        Bitmap bitmap;
        if (viewScreen != null) {
            bitmap = ScreenshotUtils.screenshot.takeScreenshot(viewScreen);

        } else {
            // With no window or content view there is nothing to capture, and the call ends here
            // with a NullPointerException.
            throw new NullPointerException();
        }

        // The millisecond timestamp keeps names apart; for example, a capture at 1000 ms is saved
        // as Fake_Vide_Call1000.
        String fileName = "Fake_Vide_Call" + System.currentTimeMillis();
        boolean saved = ScreenshotUtils.screenshot.saveBitmap(bitmap, fileName);

        showToast(saved ? "Take screenshot are saved on store!" : "Take screenshot failed, it was not saved!");

        // The interstitial follows the toast whether or not saving succeeded.
        showInterstitial();
    }
}
