// Stand-in for the SDK's missing screen-event logger: log(adId, code) records a screen event,
// code 1 opened, 2 failed, 3 closed, 4 click. With no ad service to report to, it writes the event
// to the log.
package app.internal;

import app.util.Log2;

public final class ScreenEventLogger {
  private static final String[] NAMES = {"?", "opened", "failed", "closed", "click"};

  private ScreenEventLogger() {}

  public static void log(int adId, int code) {
    String name = code >= 0 && code < NAMES.length ? NAMES[code] : String.valueOf(code);
    Log2.info("screen event " + name + " for ad id " + adId);
  }
}
