/*
 * Runnable that calls BundleReporter.report() only when it was built with a null Bundle.
 */
package app.internal;

import android.os.Bundle;

public final class BundleCheckTask implements Runnable {
  public final Bundle bundle;

  public BundleCheckTask(Bundle bundle) {
    this.bundle = bundle;
  }

  @Override
  public void run() {
    if (bundle == null) {
      BundleReporter.report();
    }
  }
}
