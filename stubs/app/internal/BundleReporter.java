// Stand-in for the SDK's missing `app.internal.BundleReporter`: BundleCheckTask reports
// through it that no bundle was given. With no ad service to report to, it writes to the log.
package app.internal;

import app.util.Log2;

public final class BundleReporter {
  private BundleReporter() {}

  public static void report() {
    Log2.warn("no bundle given");
  }
}
