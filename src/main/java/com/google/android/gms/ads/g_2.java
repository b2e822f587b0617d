/*
 * Has no fields, and its one method, a, is declared to return an l72.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.l72;
import com.google.android.gms.internal.ads.vf;

@vf
public final class g_2 {

  public final l72 a() {
    throw null;
  }

}
