/*
 * Shows a simulated call screen built from a video player, a camera preview and ads. Creating the
 * view inflates the layout and picks the audio or video call layout from an intent extra. It then
 * makes the window fullscreen, loads banner and interstitial ads and hands the video URL to the
 * player presenter. Whenever a presenter exists, setVideoUrl must therefore be called before the
 * view is created. Each resume checks camera permission and places a live preview over the video.
 * Ending a call opens a rate dialog and releases the player. Taking a photo saves a screenshot
 * once storage is allowed, and destroying the fragment releases the player, the camera and the
 * timer.
 */
package app.call.incoming;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.media.ads.MediaFragment;
import app.media.player.ExoPlayerManager;
import app.ui.base.ResourceIds;
import app.video.presenter.PlayerCallbacks;
import app.video.presenter.PlayerPresenter;
import app.call.ApiConfig;
import app.call.CameraSupport;
import app.call.ExtraKeys;
import app.call.ScreenshotUtils;

import com.google.android.exoplayer2.ExoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemVideo;
import com.dream.magic.callvideo.ui.activity.CameraPreview;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Ref;

import java.io.InputStream;
import java.util.HashMap;

public final class IncomingCallFragment extends MediaFragment<PlayerPresenter> implements PlayerCallbacks, View.OnClickListener {

    public IncomingCallFragment() {
    }

    private static final String TAG = IncomingCallFragment.class.getSimpleName();

    /**
     * Set only when the audio call layout starts its clock, and cancelled in releaseResources.
     */
    private CountDownTimer callTimer;

    public AdView mAdView;

    /**
     * Created by loadAds. showInterstitialAd throws a NullPointerException until it exists, so the
     * ads must load before a screenshot or the cancel-rate choice.
     */
    private InterstitialAd interstitialAd;

    public static final Companion companion = new Companion();


    /**
     * The counters start at zero and are shared with the timer, which increments them. A total of
     * 300000000 ms at a 1000 ms interval gives 300000 ticks, about 83 hours. After that onFinish
     * does nothing and the display stops.
     */
    private void startCallTimer(TextView textView) {
        Ref.IntRef sec = new Ref.IntRef();
        sec.element = 0;
        Ref.IntRef min = new Ref.IntRef();
        min.element = 0;
        Ref.IntRef hour = new Ref.IntRef();
        hour.element = 0;

        this.callTimer = new CallDurationTimer(sec, min, hour, textView, 300000000L, 1000);
        this.callTimer.start();
    }


    private ProgressBar progressBar;

    private ImageView endCallButton;

    private ImageView takePhotoButton;

    private ImageView turnOffCamButton;

    private ImageView turnOnCamButton;

    private PlayerView videoView;

    private FrameLayout cameraContainer;
    private CameraPreview cameraPreview;
    /**
     * Limits the camera permission request to at most once per fragment instance.
     */
    private boolean cameraPermissionAsked;

    /**
     * Read by setupVideoPlayer when the view is created; if it is null then and a presenter
     * exists, a NullPointerException is raised.
     */
    private String videoUrl;


    /**
     * Order matters here. setupViews binds the progress bar and video view before setupVideoPlayer
     * uses them, and loadAds creates the interstitial before any click can try to show it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_view, container, false);
        setupViews(view);
        setupWindow();
        mAdView = (AdView) view.findViewById(R.id.adView);
        loadAds(mAdView, getActivity());
        setupVideoPlayer();
        return view;
    }

    private void setupViews(View it) {
        videoView = (PlayerView) it.findViewById(R.id.ep_video_view);
        progressBar = (ProgressBar) it.findViewById(R.id.progress_bar);
        cameraContainer = (FrameLayout) it.findViewById(R.id.camera_preview_2);
        endCallButton = (ImageView) it.findViewById(R.id.bt_end_call);
        takePhotoButton = (ImageView) it.findViewById(R.id.bt_take_photo);
        turnOffCamButton = (ImageView) it.findViewById(R.id.bt_turnoff_cam);
        turnOnCamButton = (ImageView) it.findViewById(R.id.bt_turnon_cam);
        if (turnOnCamButton != null) {
            turnOnCamButton.setOnClickListener(this);
        }
        if (turnOffCamButton != null) {
            turnOffCamButton.setOnClickListener(this);
        }
        if (endCallButton != null) {
            endCallButton.setOnClickListener(this);
        }
        if (takePhotoButton != null) {
            takePhotoButton.setOnClickListener(this);
        }
        // The base class release runs before the call layout starts its timer and loads the
        // avatar.
        releaseMediaPlayer();
        setupCallLayout(it);
    }


    /**
     * Drops cached views so that lookups after the view is recreated do not return views from the
     * old hierarchy.
     */
    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    /**
     * The presenter hooks here and in onResume run only when a controller has been set.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayerPresenter controller = getController();
        if (controller != null) {
            controller.attachHelper();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPermissionsAndStartCamera();
        PlayerPresenter controller = getController();
        if (controller != null) {
            controller.detachHelper();
        }
    }


    /**
     * Creates the presenter and registers this fragment with it through setValue; clearValue in
     * releaseResources undoes the registration.
     */
    @Override
    protected void setupPlayer() {
        setController(new PlayerPresenter());
        PlayerPresenter controller = getController();
        if (controller != null) {
            controller.setValue(this);
        }
    }

    /**
     * A null view raises a NullPointerException, and unknown ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.bt_end_call:
                    endCall();
                    return;

                case R.id.bt_turnon_cam:
                    // The camera buttons only swap which button of the pair is visible; the
                    // preview itself is not started or stopped here.
                    findCachedViewById(ResourceIds.bt_turnon_cam).setVisibility(View.GONE);
                    findCachedViewById(ResourceIds.bt_turnoff_cam).setVisibility(View.VISIBLE);
                    return;

                case R.id.bt_turnoff_cam:
                    findCachedViewById(ResourceIds.bt_turnon_cam).setVisibility(View.VISIBLE);
                    findCachedViewById(ResourceIds.bt_turnoff_cam).setVisibility(View.GONE);
                    return;

                case R.id.bt_take_photo:
                    Activity activity = getActivity();
                    // Below Android 6.0 storage access is granted at install, so the screenshot is
                    // taken at once. Otherwise a missing grant leads to a request whose answer
                    // arrives in onRequestPermissionsResult under the second request code.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (activity != null && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                        takeScreenshot();
                        return;
                    }
                    FragmentActivity requester = getActivity();
                    if (requester == null) {
                        throw null;
                    }
                    ActivityCompat.requestPermissions(requester, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, ApiConfig.instance.getSecondRequestCode());
                    return;

                default:
                    return;
            }
        } else {
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ApiConfig.instance.getFirstRequestCode()) {
            // Only the first entry, the camera, is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                showToast("camera permission denied");
            }
        } else if (requestCode == ApiConfig.instance.getSecondRequestCode()) {
            // The screenshot is taken only once storage is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshot();
            }
        }
    }


    /**
     * Uses the bound field, while showLoading goes through the view cache. A missing bar raises a
     * NullPointerException.
     */
    @Override
    public void hideLoading() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        } else {
            throw null;
        }
    }

    @Override
    public void onLoadError() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
            showToast("Error netword");
            return;
        }
        throw null;
    }

    @Override
    public void showLoading() {
        findCachedViewById(ResourceIds.progress_bar).setVisibility(View.VISIBLE);
    }


    /**
     * The dialog cannot be closed by a touch outside it, so the user answers through one of the
     * two buttons, and both finish the activity when one is attached. A missing activity raises a
     * NullPointerException.
     */
    private void showRateDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Rate Fake Video Call");
            builder.setMessage(getResources().getString(R.string.my_own_message));
            builder.setPositiveButton("RATE IT", new IncomingCallFragment.OnClickRate());
            builder.setNegativeButton("No, Thank you", new IncomingCallFragment.OnClickCancelRate());
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return;
        }
        throw null;
    }

    /**
     * Positive button of the rate dialog: opens the app's store page, then closes the dialog and
     * the activity.
     */
    public class OnClickRate implements DialogInterface.OnClickListener {
        OnClickRate() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // The market scheme is tried first. If the store app package is not installed, the
            // lookup throws and the web address is used instead. Either way the activity's package
            // name is appended, or the text null when no activity is attached.
            String storeUrl = "market://details?id=";
            try {
                Activity activity = getActivity();
                if (activity != null) {
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null) {
                        packageManager.getPackageInfo("com.android.vending", 0);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                storeUrl = "https://play.google.com/store/apps/details?id=";
            }
            Activity current = getActivity();
            IncomingCallFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + (current != null ? current.getPackageName() : null))));
            dialogInterface.dismiss();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Negative button of the rate dialog: closes the activity without opening the store.
     */
    public class OnClickCancelRate implements DialogInterface.OnClickListener {
        OnClickCancelRate() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // The activity is finished before the interstitial is asked to show.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            showInterstitialAd();
        }
    }


    /**
     * setup for force full screen
     */
    private void setupWindow() {
        // Android 4.1 and later get the fullscreen flag plus an immersive, stable layout. Older
        // versions only drop the title bar and set the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // The fullscreen flag is used as both value and mask.
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    }
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    /**
     * setup player for video call
     */

    private void setupVideoPlayer() {
        // The bar shown here is hidden again by hideLoading or onLoadError.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        if (this.videoView != null) {
            ExoPlayerManager playerHelper;
            ExoPlayer videoPlayer = null;
            PlayerPresenter controller = getController();
            // With no presenter, or no player helper, the view receives a null player and plays
            // nothing.
            if (!(controller == null || (playerHelper = controller.getPlayerHelper()) == null)) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    videoPlayer = playerHelper.createPlayer(activity);
                } else {
                    throw null;
                }
            }
            this.videoView.setPlayer(videoPlayer);
            this.videoView.hideController();
        } else {
            throw null;
        }
        // The built-in playback controls are both hidden and disabled, so taps on the video do not
        // bring them back.
        this.videoView.setUseController(false);
        PlayerPresenter playerPresenter = getController();
        if (playerPresenter != null) {
            if (this.videoUrl != null) {
                playerPresenter.setUrl(this.videoUrl);
            } else {
                throw null;
            }
        }
    }

    /**
     * add the camera preview on top of the video
     */
    private void startCamera() {
        // Both z-order calls place the camera surface above the video surface, so the preview
        // appears over the playing video. An earlier preview gives the camera back first.
        if (this.cameraPreview != null) {
            this.cameraPreview.surfaceDestroyed(this.cameraPreview.getHolder());
        }
        this.cameraPreview = new CameraPreview(getActivity(), null, 0);
        this.cameraPreview.setZOrderMediaOverlay(true);
        this.cameraPreview.setZOrderOnTop(true);
        FrameLayout frameLayout = this.cameraContainer;
        if (frameLayout != null) {
            // The new preview replaces any earlier one in the container.
            frameLayout.removeAllViews();
            frameLayout.addView(this.cameraPreview);
        }
    }


    private void checkPermissionsAndStartCamera() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw null;
        }
        // Devices without a camera skip both the request and the preview. Below Android 6.0 the
        // permission is granted at install, so the preview starts directly.
        if (CameraSupport.Helper.isCameraAvailable(activity)) {
            Activity current = getActivity();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (current == null || current.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)) {
                // Storage is requested together with the camera, but only the camera result
                // decides whether the preview starts. Asked once, so a denial is not followed by a
                // new request on every resume.
                if (cameraPermissionAsked) {
                    return;
                }
                cameraPermissionAsked = true;
                String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                FragmentActivity requester = getActivity();
                if (requester == null) {
                    throw null;
                }
                ActivityCompat.requestPermissions(requester, permissions, ApiConfig.instance.getFirstRequestCode());
                return;
            }
            startCamera();
        }
    }

    /**
     * Runs from onDestroy(); the player is released, the camera surface is torn down before the
     * container is emptied, and the call timer is cancelled last.
     */
    private void releaseResources() {
        PlayerPresenter playerPresenter = getController();
        if (playerPresenter != null) {
            playerPresenter.release();
        }
        if (this.cameraPreview != null) {
            this.cameraPreview.surfaceDestroyed(this.cameraPreview.getHolder());
        }
        if (this.cameraContainer != null) {
            this.cameraContainer.removeAllViews();
            playerPresenter = getController();
            if (playerPresenter != null) {
                playerPresenter.setMuted(false);
                playerPresenter.clearValue();
            }
            if (this.callTimer != null) {
                this.callTimer.cancel();
            }
            return;
        }
        throw null;
    }

    /**
     * The rate dialog is shown first, then the camera views are removed and the player is
     * released. The preview surface and the call timer are left for releaseResources when the
     * fragment is destroyed.
     */
    public final void endCall() {
        showRateDialog();
        if (this.cameraContainer != null) {
            this.cameraContainer.removeAllViews();
            PlayerPresenter playerPresenter = getController();
            if (playerPresenter != null) {
                playerPresenter.release();
                playerPresenter.setMuted(false);
            }
            releaseMediaPlayer();
            return;
        }
        throw null;
    }

    /**
     * Reads the window of the current activity. If there is no attached activity or content view,
     * a NullPointerException is raised.
     */
    public final void takeScreenshot() {
        View view;
        Window window;
        View decorView;
        FragmentActivity activity = getActivity();
        if (activity == null || (window = activity.getWindow()) == null || (decorView = window.getDecorView()) == null) {
            view = null;
        } else {
            // The capture covers the app's content and not the system bars.
            view = decorView.findViewById(android.R.id.content);
        }
        if (view != null) {
            Bitmap captureRootView = ScreenshotUtils.screenshot.takeScreenshot(view);
            // The current time in milliseconds keeps each file name distinct, unless two captures
            // fall in the same millisecond.
            String fileName = "Fake_Vide_Call" + System.currentTimeMillis();
            boolean saved = ScreenshotUtils.screenshot.saveBitmap(captureRootView, fileName);
            showToast(saved ? "Take screenshot are saved on store!" : "Take screenshot failed, it was not saved!");
            showInterstitialAd();
            return;
        }
        throw null;
    }

    /**
     * An ad that is still loading is skipped with a log line rather than waited for.
     */
    public final void showInterstitialAd() {
        if (this.interstitialAd != null) {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } else {
            throw null;
        }
    }


    /**
     * One request object serves both the banner and the interstitial. Each call replaces the
     * interstitial, so only the latest one can be shown.
     */
    public final void loadAds(AdView adView, Context context) {
        MobileAds.initialize(context, ApiConfig.instance.getAdAppId());
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        }
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(ApiConfig.instance.getAdUnitId());
        this.interstitialAd.loadAd(adRequest);
    }

    public final void setupCallLayout(View view) {
        try {
            Activity activity = getActivity();
            Intent intent;
            Boolean audioCall;
            if (activity != null && (intent = activity.getIntent()) != null) {
                // A missing extra reads as false and selects the video layout. A missing activity
                // or intent leaves the value null, which throws below.
                audioCall = intent.getBooleanExtra(ExtraKeys.instance.getContactKey(), false);
            } else {
                audioCall = null;
            }
            ConstraintLayout audioCallLayout = (ConstraintLayout) view.findViewById(ResourceIds.layoutAudioCall);
            if (audioCall == null) {
                throw null;
            }
            // Exactly one of the two layouts is visible.
            audioCallLayout.setVisibility(audioCall ? View.VISIBLE : View.GONE);
            ConstraintLayout videoCallLayout = (ConstraintLayout) view.findViewById(ResourceIds.layoutVideoCall);
            videoCallLayout.setVisibility(audioCall ? View.GONE : View.VISIBLE);
            if (audioCall) {
                TextView nameView = (TextView) view.findViewById(R.id.textViewNameCall);
                TextView timeView = (TextView) view.findViewById(R.id.textViewTime);
                CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.imageViewAvatarCall);
                // The timer starts before the name and avatar are read, so it keeps running even
                // if the avatar step then throws.
                startCallTimer(timeView);
                activity = getActivity();
                String nameCall;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    nameCall = intent.getStringExtra(ExtraKeys.instance.getNameCallKey());
                } else {
                    nameCall = null;
                }
                nameView.setText(nameCall);
                activity = getActivity();
                String imageName;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    imageName = intent.getStringExtra(ExtraKeys.instance.getImageKey());
                } else {
                    imageName = null;
                }
                InputStream inputStream = null;
                // The image extra names a file in the app's assets. A missing name leaves the
                // stream null and ends in a NullPointerException.
                if (imageName != null) {
                    activity = getActivity();
                    if (activity != null) {
                        inputStream = activity.getAssets().open(imageName);
                    } else {
                        throw null;
                    }
                }
                if (inputStream != null) {
                    // The stream is closed once decoded, because Glide receives the finished
                    // drawable and not the stream.
                    Drawable avatar = Drawable.createFromStream(inputStream, null);
                    inputStream.close();
                    loadImage(circleImageView, avatar);
                    return;
                }
                throw null;
            }
        } catch (Throwable throwable) {
            // Any failure, including an IOException from opening the asset, reaches the caller
            // unwrapped through sneakyThrow.
            throw IncomingCallFragment.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A null drawable makes this a no-op, and a missing activity raises a NullPointerException.
     */
    public final void loadImage(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            // Center crop fills the round avatar view, no transition is played, the memory cache
            // is bypassed and the request runs at high priority.
            RequestOptions priority = new RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true).priority(Priority.HIGH);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(drawable);
                requestBuilder.apply(priority);
                requestBuilder.listener(new ImageLoadListener());
                requestBuilder.into(imageView);
                return;
            }
            throw null;
        }
    }


    /**
     * Each id is looked up in the hierarchy once and then served from the map until onDestroyView
     * clears it. Returns null when the fragment has no view. An id that finds no view is stored as
     * null, so it is searched for again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }






    /**
     * Must be called before the view is created, because setupVideoPlayer reads the field at that
     * point.
     */
    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Releases the player, camera and timer only after the base class has handled its own
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }


    /**
     * Created lazily by findCachedViewById and keyed by view id.
     */
    private HashMap viewCache;

    /**
     * Builds a separate fragment and leaves this one unchanged. A null item or a null video link
     * raises a NullPointerException.
     */
    public final IncomingCallFragment newInstance(ItemVideo itemVideo) {
        IncomingCallFragment incomingCallFragment = new IncomingCallFragment();
        String url = itemVideo != null ? itemVideo.getLinkVideoNew() : null;

        if (url != null) {
            incomingCallFragment.setVideoUrl(url);
        } else {
            throw null;
        }
        return incomingCallFragment;
    }




    /**
     * A single shared instance that exposes the fragment's tag, which is the class's simple name.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return IncomingCallFragment.TAG;
        }

    }
}
