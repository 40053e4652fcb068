// Stand-in for the SDK's missing `c2.MediationLoadTask`: loads a mediated interstitial
// by trying its networks in order. This app ships no ad network adapters, so every try fails and
// the load ends in a failure reported to the interstitial's listener.
package c2;

import app.util.Log2;

public final class MediationLoadTask implements Runnable {
  public final MediatedInterstitial interstitial;

  public MediationLoadTask(MediatedInterstitial interstitial) {
    this.interstitial = interstitial;
  }

  @Override
  public void run() {
    MediatedAdapter last = null;
    for (MediatedAdapter adapter : interstitial.waterfall.adapters) {
      if (interstitial.destroyed) {
        return;
      }
      Log2.info("No adapter for mediation network " + adapter.config.getNetwork());
      adapter.state = MediatedAdapter.State.FINISHED;
      last = adapter;
    }
    if (last != null) {
      last.finish(MediationResult.ERROR);
    } else {
      interstitial.onFinished(null, MediationResult.ERROR);
    }
  }
}
