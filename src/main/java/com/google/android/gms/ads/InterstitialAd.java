/*
 * Holds one d0, built from the constructor's context, for the object's whole life. Listener, ad
 * unit, immersive mode, loading and showing all act on it, and isLoaded, isLoading and
 * getAdMetadata return its answers unchanged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.d0;
import com.google.android.gms.internal.ads.k62;

/**
 * 插页式广告，所有调用都转交给内部的 {@link d0}。
 */
public final class InterstitialAd {
  private final d0 a;

  public InterstitialAd(Context context) {
    this.a = new d0(context);
    // The d0 is created before this call runs, so it receives the context first.
    r.a(context, "Context cannot be null");
  }

  public final Bundle getAdMetadata() {
    return this.a.a();
  }

  /**
   * 若监听器同时实现了 {@link k62}，也一并设置；传入 null 时两者都被清除。
   */
  public final void setAdListener(AdListener adListener) {
    this.a.a(adListener);
    // A listener that also implements k62 is handed over a second time through the k62 overload.
    if (adListener != null && (adListener instanceof k62)) {
      this.a.a((k62) adListener);
    } else if (adListener == null) {
      this.a.a((k62) null);
    }
  }

  public final void loadAd(AdRequest adRequest) {
    // Only the value from adRequest.a() is passed on; a null adRequest throws a
    // NullPointerException here.
    this.a.a(adRequest.a());
  }

  public final void a(com.google.android.gms.ads.r.a_2 listener) {
    this.a.a(listener);
  }

  public final void a(com.google.android.gms.ads.r.d_2 listener) {
    this.a.a(listener);
  }

  public final void setAdUnitId(String adUnitId) {
    this.a.a(adUnitId);
  }

  public final void setImmersiveMode(boolean immersiveModeEnabled) {
    this.a.a(immersiveModeEnabled);
  }

  /**
   * 参数被忽略，始终传入 <code>true</code>。
   */
  public final void b(boolean enabled) {
    this.a.b(true);
  }

  public final boolean isLoaded() {
    return this.a.b();
  }

  public final boolean isLoading() {
    return this.a.c();
  }

  public final void show() {
    this.a.d();
  }
}
