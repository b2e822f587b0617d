/* Stand-in for the Google Mobile Ads builder behind VideoOptions: the three flags it reads. */
package com.google.android.gms.internal.ads;

public final class z0 {
    public boolean e = true;
    public boolean f;
    public boolean g;
}
