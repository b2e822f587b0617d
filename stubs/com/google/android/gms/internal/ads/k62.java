/* Stand-in for the Google Mobile Ads click-listener type an AdListener may also implement. */
package com.google.android.gms.internal.ads;

public interface k62 {
}
