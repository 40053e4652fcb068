// Stand-in for the SDK's missing start-up call: stores the application context
// for AppContext, marks the SDK prefs as loading (Prefs.initState 2) and loads them with
// PrefsInitializer on the background pool, so that SDK code waiting for the prefs runs once they
// are loaded (initState 3). Later calls do nothing.
package app.internal;

import android.content.Context;

import app.util.AppContext;
import app.util.BackgroundTask;
import app.util.Prefs;
import app.util.PrefsInitializer;

public final class SdkInit {
  private SdkInit() {}

  public static synchronized void init(Context context) {
    Prefs prefs = Prefs.INSTANCE;
    if (prefs.initState != 1) {
      return;
    }
    Context app = context.getApplicationContext();
    AppContext.context = app != null ? app : context;
    prefs.initState = 2;
    BackgroundTask.executeOnPool(new PrefsInitializer(prefs));
  }
}
