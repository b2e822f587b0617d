/*
 * Stand-in for Google Mobile Ads' AdListener: the callbacks the app overrides, all empty by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad was loaded. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
