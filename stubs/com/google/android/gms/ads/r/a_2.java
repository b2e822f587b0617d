/* Stand-in for a Google Mobile Ads listener type that InterstitialAd forwards to its delegate. */
package com.google.android.gms.ads.r;

public interface a_2 {
}
