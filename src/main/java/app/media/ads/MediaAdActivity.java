package app.media.ads;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.call.ApiConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity with banner and interstitialAd2 setup, one reused MediaPlayer for asset sounds and
 * one reused Toast.
 */
public abstract class MediaAdActivity extends AppCompatActivity {
    private MediaPlayer mediaPlayer2;
    private InterstitialAd interstitialAd2;
    private Toast toast2;

    /**
     * setupAds or initInterstitial must run first, because interstitialAd2 is read here without a
     * null check. No request is made while isLoading() or isLoaded() returns true.
     */
    public final void loadInterstitial2() {
        if ((interstitialAd2.isLoading() || interstitialAd2.isLoaded())) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd2.loadAd(adRequest);
    }

    /**
     * A playing player is stopped; the player is then released and the field cleared. Exceptions
     * are printed, not rethrown.
     */
    public final void releaseMediaPlayer2() {
        try {
            if (this.mediaPlayer2 == null) {
                return;
            }
            if (this.mediaPlayer2.isPlaying()) {
                this.mediaPlayer2.stop();
            }
            this.mediaPlayer2.release();
            this.mediaPlayer2 = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A banner request goes to adView only when one is given. interstitialAd2 is then replaced,
     * and each time the onAdClosed override fires, loadInterstitial2 issues a new request.
     */
    public final void setupAds(AdView adView) {
        MobileAds.initialize(this, ApiConfig.instance.getAdAppId());
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        }
        this.interstitialAd2 = new InterstitialAd(this);
        this.interstitialAd2.setAdUnitId(ApiConfig.instance.getAdUnitId());
        this.interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
               loadInterstitial2();
            }
        });
    }

    /**
     * The previous player is released before a new one is made, so this activity holds at most
     * one. Exceptions such as a missing asset are printed and the sound is skipped.
     */
    public final void playSound(String nameSound) {
        try {
            if (this.mediaPlayer2 != null) {
                this.mediaPlayer2.release();
            }
            this.mediaPlayer2 = new MediaPlayer();
            // openFd works only for assets stored uncompressed in the APK. A compressed asset
            // throws here.
            AssetFileDescriptor assetFileDesc = getAssets().openFd(nameSound);
            this.mediaPlayer2.setDataSource(assetFileDesc.getFileDescriptor(), assetFileDesc.getStartOffset(), assetFileDesc.getLength());
            // MediaPlayer lets the caller close the descriptor once setDataSource returns.
            assetFileDesc.close();
            // prepare() is synchronous and blocks the calling thread until the asset is ready.
            this.mediaPlayer2.prepare();
            this.mediaPlayer2.setVolume(1.0F, 1.0F);
            this.mediaPlayer2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One Toast is reused, so rapid calls replace its text instead of queuing separate toasts.
     */
    public final void showToast(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        if (this.toast2 == null) {
            this.toast2 = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        } else {
            this.toast2.setText(str);
        }
        this.toast2.show();
    }

    public final void showToastResource(int strResId) {
        String string = getResources().getString(strResId);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(strResId)");
        this.showToast(string);
    }

    /**
     * This matches setupAds without the banner. Here the onAdClosed override calls reloadInterstitial,
     * which skips the isLoading() and isLoaded() checks, and onAdLoaded and onAdFailedToLoad do nothing.
     */
    public final void initInterstitial() {
        MobileAds.initialize(this, ApiConfig.instance.getAdAppId());
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(ApiConfig.instance.getAdUnitId());
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadInterstitial();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Does nothing if no interstitialAd2 exists yet.
     */
    public final void reloadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (this.interstitialAd2 != null) {
            this.interstitialAd2.loadAd(adRequest);
        }

    }

    /**
     * show() is called only when isLoaded() is true. Otherwise a new load starts, which needs setupAds or
     * initInterstitial to have run.
     */
    public final void showInterstitial2() {
        if (this.interstitialAd2 != null) {
            if (this.interstitialAd2.isLoaded()) {
                this.interstitialAd2.show();

                return;
            }
        }

        this.loadInterstitial2();
    }
}
