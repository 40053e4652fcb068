// Stand-in for the SDK's missing query-string helper: reads one parameter from a
// query string such as "as=1&x=2" (null when the query or the key is absent).
package com.appbrain.core;

import android.net.Uri;

public final class QueryParams {
  private QueryParams() {}

  public static String get(String query, String key) {
    if (query == null) {
      return null;
    }
    return Uri.parse("?" + query).getQueryParameter(key);
  }
}
