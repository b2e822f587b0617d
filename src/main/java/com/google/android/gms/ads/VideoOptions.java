/*
 * Copies three flags from a z0 builder's fields e, f and g. The accessors cross over, so a()
 * returns g, b() returns f and c() returns e.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.z0;

@vf
public final class VideoOptions {
  private final boolean a;
  private final boolean b;
  private final boolean c;

  public VideoOptions(z0 builder) {
    this.a = builder.e;
    this.b = builder.f;
    this.c = builder.g;
  }

  public final boolean a() {
    return c;
  }

  public final boolean b() {
    return b;
  }

  public final boolean c() {
    return a;
  }
}
