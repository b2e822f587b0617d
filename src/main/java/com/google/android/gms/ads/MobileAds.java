/*
 * Both initialize overloads fetch e0.a() and pass the context and application id, with two null
 * arguments, to its a method.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.e0;
import com.google.android.gms.internal.ads.i0;

public class MobileAds {

  public static void initialize(Context context, String applicationId) {
    // Null settings skip the settings branch, so this overload goes straight on to the a call on
    // the e0 instance.
    initialize(context, applicationId, null);
  }

  /**
   * 传入非 null 的 settings 时会抛出异常。
   */
  @Deprecated
  public static void initialize(Context context, String applicationId, a_2 settings) {

    e0 instance = e0.a();
    if (settings != null) {
      settings.a();
      throw null;
    }
    instance.a(context, applicationId, null, null);
  }

  public static final class a_2 {

    final i0 a(){

      throw null;
    }
  }
}
