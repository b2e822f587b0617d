/*
 * Stand-in for the Google Mobile Ads interstitial delegate. No ad is ever loaded: a load request
 * ends at once in "no fill" through the listener, so isLoaded stays false and show does nothing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class d0 {
    /** The "no fill" error code of the ads SDK. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private String adUnitId;

    public d0(Context context) {
    }

    public final Bundle a() {
        return new Bundle();
    }

    public final void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void a(k62 clickListener) {
    }

    public final void a(com.google.android.gms.ads.r.a_2 listener) {
    }

    public final void a(com.google.android.gms.ads.r.d_2 listener) {
    }

    public final void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void a(boolean immersiveMode) {
    }

    public final void b(boolean enabled) {
    }

    public final void a(AdRequest request) {
        if (adListener != null) {
            // The listener runs before this returns; the real SDK reports the load result
            // asynchronously.
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public final boolean b() {
        return false;
    }

    public final boolean c() {
        return false;
    }

    public final void d() {
    }
}
