/*
 * Stand-in for the Google Mobile Ads initializer behind MobileAds: it records the app id and
 * contacts no server.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class e0 {
    private static final e0 instance = new e0();
    private String applicationId;

    public static e0 a() {
        return instance;
    }

    public final void a(Context context, String applicationId, i0 settings, Object listener) {
        this.applicationId = applicationId;
    }
}
