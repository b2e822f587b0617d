/*
 * Base YouTube player activity that shows a banner, an interstitial ad and a reusable toast, and
 * can release a MediaPlayer. setupAds initializes the ads library with the app id from
 * ApiConfig.instance, loads the banner and creates the interstitial. After that, showInterstitial
 * either shows a loaded ad or starts a load. Every closed ad starts a new load, so the next call
 * to showInterstitial finds an ad already loaded or on its way.
 */
package app.media.ads;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;

import app.call.ApiConfig;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerAdActivity extends YouTubeBaseActivity {
    /**
     * Created by the first showToast and reused after that, with setText replacing the message, so
     * quick calls update one toast and do not queue several.
     */
    private Toast toast;
    private MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;

    /**
     * This must run before showInterstitial or loadInterstitial, since both dereference
     * interstitialAd. The onAdClosed override reloads through loadInterstitial.
     */
    public final void setupAds(AdView adView) {
        MobileAds.initialize(this, ApiConfig.instance.getAdAppId());
        // The banner gets this request; a null adView skips the banner but still creates the
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(ApiConfig.instance.getAdUnitId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
    }

    /**
     * A null str fails the Kotlin parameter check before the toast is touched.
     */
    public final void showToast(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        if (toast == null) {
            toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }

    /**
     * show() is called when isLoaded() is true. Otherwise this falls back to loadInterstitial.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                return;
            }
        }
        loadInterstitial();
    }

    /**
     * A request is made only when both isLoading() and isLoaded() are false. Without interstitialAd, throw null
     * raises a NullPointerException.
     */
    public final void loadInterstitial() {
        // Called by showInterstitial and by the onAdClosed listener. The isLoading and isLoaded
        // guard stops a second request while one is pending or while a loaded ad is still waiting
        // to be shown.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (interstitialAd == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * A playing player is stopped before release, and the field is cleared so a second call
     * returns early. Exceptions are printed, not thrown.
     */
    public final void releaseMediaPlayer() {
        try {
            if (mediaPlayer == null) {
                return;
            }

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
