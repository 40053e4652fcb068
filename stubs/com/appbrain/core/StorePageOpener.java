// Stand-in for the SDK's missing store-page opener: opens an alert's target app in the store.
// The meaning of the action codes 1-4 is not known, so every code opens the package's store page (a
// market:// link, else the web page), from the given activity or, with none, from the app context
// in a new task.
package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AppContext;
import app.util.Log2;

public final class StorePageOpener {
  private StorePageOpener() {}

  public static void open(Activity activity, String packageName, int action) {
    Context context = activity != null ? activity : AppContext.get();
    String[] uris = {"market://details?id=" + packageName,
        "https://play.google.com/store/apps/details?id=" + packageName};
    for (String uri : uris) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
      if (activity == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      try {
        context.startActivity(intent);
        return;
      } catch (Exception e) {
        Log2.warn("Can't open " + uri);
      }
    }
  }
}
