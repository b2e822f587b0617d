/* Stand-in for the Google Mobile Ads internal settings type that MobileAds names. */
package com.google.android.gms.internal.ads;

public final class i0 {
}
