// Stand-in for the SDK's missing `app.internal.LoadFailedTask`: tells an
// InterstitialBuilder's listener that the load failed.
package app.internal;

import a2.AdListener;

public final class LoadFailedTask implements Runnable {
  public final InterstitialBuilder builder;

  public LoadFailedTask(InterstitialBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void run() {
    builder.adListener.onAdFailedToLoad(AdListener.Reason.ERROR);
  }
}
