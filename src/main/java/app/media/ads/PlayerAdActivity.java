package app.media.ads;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.h_2;
import com.google.android.gms.ads.i_2;
import com.google.android.youtube.player.YouTubeBaseActivity;

import app.call.ApiConfig;
import e.p.b.f_2;

/**
 * This class extends YouTubeBaseActivity, and Java allows only one superclass, so the toast and ad
 * helpers of MediaAdActivity are repeated here.
 */
public abstract class PlayerAdActivity extends YouTubeBaseActivity {
    private Toast toast;
    private MediaPlayer mediaPlayer;
    private h_2 interstitialAd;

    /**
     * This must run before showInterstitial or loadInterstitial, since both dereference
     * interstitialAd. The a() override reloads through loadInterstitial.
     */
    public final void setupAds(AdView adView) {
        i_2.a(this, ApiConfig.instance.getAdAppId());
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();
        if (adView != null) {
            adView.a(adRequest);
        }

        interstitialAd = new h_2(this);
        interstitialAd.a(ApiConfig.instance.getAdUnitId());
        interstitialAd.a(new b_2() {
            @Override
            public void a() {
                loadInterstitial();
            }
        });
    }

    /**
     * One Toast is reused, so successive messages replace its text.
     */
    public final void showToast(String str) {
        f_2.b(str, "str");
        if (toast == null) {
            toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        } else {
            if (toast == null) {
                f_2.a();
                throw null;
            }

            toast.setText(str);
        }

        if (toast == null) {
            f_2.a();
            throw null;
        } else {
            toast.show();
        }
    }

    /**
     * d() is called when b() is true. Otherwise this falls back to loadInterstitial.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd == null) {
                f_2.a();
                throw null;
            }

            if (interstitialAd.b()) {
                interstitialAd.d();
                return;
            }
        }
        loadInterstitial();
    }

    /**
     * A request is made only when both c() and b() are false. Without interstitialAd, throw null
     * raises a NullPointerException.
     */
    public final void loadInterstitial() {
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();
        if (interstitialAd == null) {
            f_2.a();
            throw null;
        } else if (!interstitialAd.c()) {
            if (interstitialAd == null) {
                f_2.a();
                throw null;
            } else if (!interstitialAd.b()) {
                interstitialAd.a(adRequest);
            }
        }
    }

    /**
     * Exceptions are printed and swallowed.
     */
    public final void releaseMediaPlayer() {
        try {
            if (mediaPlayer == null) {
                return;
            }

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
