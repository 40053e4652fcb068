// Stand-in for the SDK's missing `app.internal.ShowLimiter`: the interstitial load and
// show limits. The limits came from the ad service, which is not rebuilt, so none applies: both
// checks keep the time of the load (in the SDK's internal prefs, under the caller's key) or of the
// show (in memory) and allow it.
package app.internal;

import app.util.Prefs;
import app.util.PrefsEditor;

import i2.SourceProto;

public final class ShowLimiter {
  public volatile long lastShowTime;

  public static final class Holder {
    public static final ShowLimiter instance = new ShowLimiter();
  }

  public boolean canShow(SourceProto.Source source, long lastPreloadTime) {
    lastShowTime = System.currentTimeMillis();
    return true;
  }

  public static boolean isAllowed(String prefKey, SourceProto.Source source) {
    PrefsEditor editor = new PrefsEditor(Prefs.INSTANCE.getInternalPrefs());
    editor.putLong(prefKey, System.currentTimeMillis());
    Prefs.apply(editor);
    return true;
  }
}
