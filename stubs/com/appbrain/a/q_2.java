// Stand-in for the SDK's missing `com.appbrain.a.q_2`: reads one parameter from a
// query string such as "as=1&x=2" (null when the query or the key is absent).
package com.appbrain.a;

import android.net.Uri;

public final class q_2 {
  private q_2() {}

  public static String a(String query, String key) {
    if (query == null) {
      return null;
    }
    return Uri.parse("?" + query).getQueryParameter(key);
  }
}
