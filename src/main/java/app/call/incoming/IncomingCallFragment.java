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
import com.dream.magic.callvideo.server.ValueHolder;
import com.dream.magic.callvideo.ui.activity.CameraPreview;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.io.InputStream;
import java.util.HashMap;

public final class IncomingCallFragment extends MediaFragment<PlayerPresenter> implements PlayerCallbacks, View.OnClickListener {

    public IncomingCallFragment() {
    }

    private static final String TAG = IncomingCallFragment.class.getSimpleName();

    private CountDownTimer callTimer;

    public AdView mAdView;

    private InterstitialAd interstitialAd;

    public static final Companion companion = new Companion(null);


    private void startCallTimer(TextView textView) {
        // Counters start at zero and are shared by reference with the timer, which mutates them on
        // every tick.
        Ref.IntRef sec = new Ref.IntRef();
        sec.element = 0;
        Ref.IntRef min = new Ref.IntRef();
        min.element = 0;
        Ref.IntRef hour = new Ref.IntRef();
        hour.element = 0;

        // The count-down length only needs to outlast any call: 300000000 ms is about 83 hours,
        // ticking once per 1000 ms, so the timer acts as an elapsed-time clock until cancelled.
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
    private boolean cameraPermissionAsked;

    private String videoUrl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_view, container, false);
        setupViews(view);
        setupWindow();
        View findViewById = view.findViewById(R.id.adView);
        mAdView = (AdView) findViewById;
        loadAds(mAdView, getActivity());
        // Needs videoUrl to have been set first, through newInstance or setVideoUrl; a null URL
        // throws here.
        setupPlayer2();
        return view;
    }

    private void setupViews(View it) {
        View findViewById = it.findViewById(R.id.ep_video_view);
        videoView = (PlayerView) findViewById;
        endCallButton = (ImageView) it.findViewById(R.id.bt_end_call);
        progressBar = (ProgressBar) it.findViewById(R.id.progress_bar);
        cameraContainer = (FrameLayout) it.findViewById(R.id.camera_preview_2);
        endCallButton = (ImageView) it.findViewById(R.id.bt_end_call);
        takePhotoButton = (ImageView) it.findViewById(R.id.bt_take_photo);
        turnOffCamButton = (ImageView) it.findViewById(R.id.bt_turnoff_cam);
        turnOnCamButton = (ImageView) it.findViewById(R.id.bt_turnon_cam);
        ImageView imageView = turnOnCamButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = turnOffCamButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        ImageView imageView3 = endCallButton;
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
        }
        ImageView imageView4 = takePhotoButton;
        if (imageView4 != null) {
            imageView4.setOnClickListener(this);
        }
        // Any earlier player is released before the call layout is built and the audio-call timer
        // may start.
        releaseMediaPlayer();
        setupCallLayout(it);
    }


    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        PlayerPresenter controller = getController();
        if (controller != null) {
            controller.attachHelper();
        }
    }

    /**
     * Camera permission is checked here, so the preview is added only after this hook runs, not at
     * view creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkPermissionsAndStartCamera();
        PlayerPresenter controller = getController();
        if (controller != null) {
            controller.detachHelper();
        }
    }


    @Override
    protected void setupPlayer() {
        setController(new PlayerPresenter());
        PlayerPresenter controller = getController();
        if (controller != null) {
            controller.setValue(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // The camera on and off buttons only swap which of the two is visible; they never
            // touch the camera preview itself.
            switch (view.getId()) {
                case R.id.bt_end_call:
                    endCall();
                    return;

                case R.id.bt_turnon_cam:
                    ImageView imageView = (ImageView) _$_findCachedViewById(ResourceIds.bt_turnon_cam);
                    imageView.setVisibility(View.GONE);
                    ImageView imageView2 = (ImageView) _$_findCachedViewById(ResourceIds.bt_turnoff_cam);
                    imageView2.setVisibility(View.VISIBLE);
                    return;

                case R.id.bt_turnoff_cam:
                    ImageView imageView3 = (ImageView) _$_findCachedViewById(ResourceIds.bt_turnon_cam);
                    imageView3.setVisibility(View.VISIBLE);
                    ImageView imageView4 = (ImageView) _$_findCachedViewById(ResourceIds.bt_turnoff_cam);
                    imageView4.setVisibility(View.GONE);
                    return;

                case R.id.bt_take_photo:
                    Activity activity = getActivity();
                    // Below API 23 permissions are granted at install, so the screenshot goes
                    // ahead without a runtime check.
                    if (Build.VERSION.SDK_INT < 23 || (activity != null && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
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
        // The first request code comes from the camera check and the second from the screenshot
        // button.
        if (requestCode == ApiConfig.instance.getFirstRequestCode()) {
            // A zero result means the permission was granted; only the first entry, the camera, is
            // checked.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startCamera();
            } else {
                showToast("camera permission denied");
            }
        } else if (requestCode == ApiConfig.instance.getSecondRequestCode()) {
            // The screenshot is taken only once storage is granted.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                takeScreenshot();
            }
        }
    }


    @Override
    public void hideLoading() {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
        } else {
            throw null;
        }
    }

    @Override
    public void onLoadError() {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
            showToast("Error netword");
            return;
        }
        throw null;
    }

    @Override
    public void showLoading() {
        // The cached lookup returns null once the view is gone, which would make this line throw.
        ProgressBar progressBar2 = (ProgressBar) _$_findCachedViewById(ResourceIds.progress_bar);
        progressBar2.setVisibility(View.VISIBLE);
    }


    /**
     * Throws if the fragment is no longer attached to an activity.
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

    public class OnClickRate implements DialogInterface.OnClickListener {
        OnClickRate() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // The store app's market scheme is used when the Play Store package is installed;
            // otherwise the web URL is used.
            String str = "market://details?id=";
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
                str = "https://play.google.com/store/apps/details?id=";
            }
            Activity current = getActivity();
            // If the activity is gone the package part becomes the text "null".
            IncomingCallFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str + (current != null ? current.getPackageName() : null))));
            dialogInterface.dismiss();
            Activity activity1 = getActivity();
            if (activity1 != null) {
                activity1.finish();
            }
        }
    }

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
        // API 16 and above hide the status bar with flags; older versions also drop the title bar
        // through requestWindowFeature.
        if (Build.VERSION.SDK_INT >= 16) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // 1024 is the fullscreen window flag, used as both value and mask.
                    window.setFlags(1024, 1024);
                }
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                Window window2 = activity2.getWindow();
                if (window2 != null) {
                    View decorView = window2.getDecorView();
                    if (decorView != null) {
                        decorView.setSystemUiVisibility(3328);
                    }
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.requestWindowFeature(1);
            }
            Activity activity3 = getActivity();
            if (activity3 != null) {
                Window window3 = activity3.getWindow();
                if (window3 != null) {
                    window3.setFlags(1024, 1024);
                }
            }
        }
    }

    /**
     * setup player for video call
     */

    private void setupPlayer2() {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.VISIBLE);
        }
        PlayerView playerView2 = this.videoView;
        if (playerView2 != null) {
            ExoPlayerManager playerHelper;
            ExoPlayer videoPlayer = null;
            ValueHolder<? extends Object> controller = getController();
            // With no presenter or helper the view is given a null player, and the URL step below
            // is skipped for a null presenter.
            if (!(controller == null || (playerHelper = ((PlayerPresenter) controller).getPlayerHelper()) == null)) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    videoPlayer = playerHelper.createPlayer(activity);
                } else {
                    throw null;
                }
            }
            playerView2.setPlayer(videoPlayer);
            PlayerView playerView3 = this.videoView;
            if (playerView3 != null) {
                playerView3.hideController();
            } else {
                throw null;
            }
        } else {
            throw null;
        }
        PlayerView playerView4 = this.videoView;
        if (playerView4 != null) {
            playerView4.setUseController(false);
            PlayerPresenter playerPresenter = (PlayerPresenter) getController();
            if (playerPresenter != null) {
                String str = this.videoUrl;
                if (str != null) {
                    playerPresenter.setUrl(str);
                } else {
                    throw null;
                }
            }
        } else {
            throw null;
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
        CameraPreview cameraPreview2 = this.cameraPreview;
        if (cameraPreview2 != null) {
            cameraPreview2.setZOrderMediaOverlay(true);
        }
        CameraPreview cameraPreview3 = this.cameraPreview;
        if (cameraPreview3 != null) {
            cameraPreview3.setZOrderOnTop(true);
        }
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
        // Without a camera, nothing is requested or shown.
        if (CameraSupport.Helper.isCameraAvailable(activity)) {
            Activity current = getActivity();
            if (Build.VERSION.SDK_INT >= 23 && (current == null || current.checkSelfPermission("android.permission.CAMERA") != 0)) {
                // Storage is requested together with the camera, but only the camera result
                // decides whether the preview starts. Asked once, so a denial is not followed by a
                // new request on every resume.
                if (cameraPermissionAsked) {
                    return;
                }
                cameraPermissionAsked = true;
                String[] strArr = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                int firstRequestCode = ApiConfig.instance.getFirstRequestCode();
                FragmentActivity requester = getActivity();
                if (requester == null) {
                    throw null;
                }
                ActivityCompat.requestPermissions(requester, strArr, firstRequestCode);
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
        PlayerPresenter playerPresenter = (PlayerPresenter) getController();
        if (playerPresenter != null) {
            playerPresenter.release();
        }
        CameraPreview cameraPreview2 = this.cameraPreview;
        if (cameraPreview2 != null) {
            cameraPreview2.surfaceDestroyed(cameraPreview2 != null ? cameraPreview2.getHolder() : null);
        }
        FrameLayout frameLayout = this.cameraContainer;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            PlayerPresenter playerPresenter2 = (PlayerPresenter) getController();
            if (playerPresenter2 != null) {
                playerPresenter2.setMuted(false);
            }
            ValueHolder<? extends Object> controller = getController();
            if (controller != null) {
                controller.clearValue();
            }
            CountDownTimer countDownTimer = this.callTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                return;
            }
            return;
        }
        throw null;
    }

    /**
     * The rate dialog is shown first, then the camera views and the player are cleared while it
     * stays on screen.
     */
    public final void endCall() {
        showRateDialog();
        FrameLayout frameLayout = this.cameraContainer;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            PlayerPresenter playerPresenter = (PlayerPresenter) getController();
            if (playerPresenter != null) {
                playerPresenter.release();
            }
            PlayerPresenter playerPresenter2 = (PlayerPresenter) getController();
            if (playerPresenter2 != null) {
                playerPresenter2.setMuted(false);
            }
            releaseMediaPlayer();
            return;
        }
        throw null;
    }

    public final void takeScreenshot() {
        View view;
        Window window;
        View findViewById;
        FragmentActivity activity = getActivity();
        if (activity == null || (window = activity.getWindow()) == null || (findViewById = window.getDecorView()) == null) {
            view = null;
        } else {
            // 16908290 is the platform's android.R.id.content, so the capture covers the app's
            // content and not the system bars.
            view = findViewById.findViewById(16908290);
        }
        if (view != null) {
            Bitmap captureRootView = ScreenshotUtils.screenshot.takeScreenshot(view);
            // The current time in milliseconds keeps file names unique between shots.
            String sb = "Fake_Vide_Call" + System.currentTimeMillis();
            boolean saved = ScreenshotUtils.screenshot.saveBitmap(captureRootView, sb);
            showToast(saved ? "Take screenshot are saved on store!" : "Take screenshot failed, it was not saved!");
            showInterstitialAd();
            return;
        }
        throw null;
    }

    /**
     * Throws if loadAds has not run; an interstitial that is not loaded yet is only logged.
     */
    public final void showInterstitialAd() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            if (interstitialAd2.isLoaded()) {
                InterstitialAd interstitialAd3 = this.interstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.show();
                } else {
                    throw null;
                }
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } else {
            throw null;
        }
    }


    /**
     * The banner and the interstitial share one request object; the interstitial is recreated on
     * each call.
     */
    public final void loadAds(AdView adView, Context context) {
        MobileAds.initialize(context, ApiConfig.instance.getAdAppId());
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        }
        InterstitialAd interstitialAd2 = new InterstitialAd(context);
        this.interstitialAd = interstitialAd2;
        InterstitialAd interstitialAd3 = this.interstitialAd;
        if (interstitialAd3 != null) {
            interstitialAd3.setAdUnitId(ApiConfig.instance.getAdUnitId());
        }
        InterstitialAd interstitialAd4 = this.interstitialAd;
        if (interstitialAd4 != null) {
            interstitialAd4.loadAd(adRequest);
        }
    }

    /**
     * The contact extra picks the layout: true shows the audio-call layout with a name, avatar and
     * timer, false shows the video layout.
     */
    public final void setupCallLayout(View view) {
        try {
            Activity activity = getActivity();
            Intent intent;
            Boolean valueOf;
            if (activity != null && (intent = activity.getIntent()) != null) {
                valueOf = Boolean.valueOf(intent.getBooleanExtra(ExtraKeys.instance.getContactKey(), false));
            } else {
                valueOf = null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ResourceIds.layoutAudioCall);
            if (valueOf == null) {
                throw null;
            }
            boolean z = valueOf.booleanValue();
            int i = 8;
            // 0 is VISIBLE and 8 is GONE, so exactly one of the two layouts is visible.
            constraintLayout.setVisibility(z ? 0 : 8);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(ResourceIds.layoutVideoCall);
            if (!valueOf.booleanValue()) {
                i = 0;
            }
            constraintLayout2.setVisibility(i);
            if (valueOf.booleanValue()) {
                TextView textView = (TextView) view.findViewById(R.id.textViewNameCall);
                TextView textView2 = (TextView) view.findViewById(R.id.textViewTime);
                CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.imageViewAvatarCall);
                startCallTimer(textView2);
                Activity activity2 = getActivity();
                Intent intent2;
                String nameCall;
                if (activity2 != null && (intent2 = activity2.getIntent()) != null) {
                    nameCall = intent2.getStringExtra(ExtraKeys.instance.getNameCallKey());
                } else {
                    nameCall = null;
                }
                textView.setText(nameCall);
                Activity activity3 = getActivity();
                Intent intent3;
                String stringExtra;
                if (activity3 != null && (intent3 = activity3.getIntent()) != null) {
                    stringExtra = intent3.getStringExtra(ExtraKeys.instance.getImageKey());
                } else {
                    stringExtra = null;
                }
                InputStream inputStream = null;
                // The image extra names an asset file; a missing extra leaves the stream null and
                // ends in a throw.
                if (stringExtra != null) {
                    Activity activity4 = getActivity();
                    if (activity4 != null) {
                        inputStream = activity4.getAssets().open(stringExtra);
                    } else {
                        throw null;
                    }
                }
                if (inputStream != null) {
                    Drawable avatar = Drawable.createFromStream(inputStream, null);
                    inputStream.close();
                    loadImage(circleImageView, avatar);
                    return;
                }
                throw null;
            }
        } catch (Throwable throwable) {
            // Checked failures such as asset IOException are rethrown unchanged rather than
            // wrapped.
            throw IncomingCallFragment.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void loadImage(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            // Setting high priority only affects loading order among Glide requests.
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
     * Lookups are cached per id; a miss with no root view returns null and is not cached.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }






    public final void setVideoUrl(String str) {
        this.videoUrl = str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be reused by a new one.
        _$_clearFindViewByIdCache();
    }


    private HashMap viewCache;

    /**
     * Builds a new fragment and leaves this one unchanged; an item without a URL throws.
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




    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return IncomingCallFragment.TAG;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
