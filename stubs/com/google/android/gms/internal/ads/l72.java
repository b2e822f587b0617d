/* Stand-in for a Google Mobile Ads internal type that g_2 names. */
package com.google.android.gms.internal.ads;

public final class l72 {
}
