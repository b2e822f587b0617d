/*
 * Stand-in for Google Mobile Ads' banner view (the ads SDK is not served by Maven Central).
 * A plain empty view: it takes the request and never loads or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadAd(AdRequest adRequest) {
        // No ad is ever loaded by this stand-in.
    }
}
