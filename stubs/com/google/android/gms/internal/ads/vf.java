/* Stand-in for a Google Mobile Ads marker annotation. */
package com.google.android.gms.internal.ads;

public @interface vf {
}
