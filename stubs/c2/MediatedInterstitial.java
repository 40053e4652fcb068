// Stand-in for the SDK's missing `c2.MediatedInterstitial`: an interstitial loaded
// through the mediation config of an ad unit, reporting to its listener (on the main thread).
// Its waterfall holds one try per configured network.
package c2;

import android.app.Activity;

import a2.AdListener;
import app.ads.RequestKey;
import app.util.MainThread;

import java.util.ArrayList;

public final class MediatedInterstitial {
  public final Activity activity;
  public final RequestKey adId;
  public final AdListener listener;
  public final MediationWaterfall waterfall = new MediationWaterfall();
  public volatile boolean destroyed;

  public MediatedInterstitial(Activity activity, RequestKey adId,
      ArrayList<MediatedAdapter.Config> config, AdListener listener) {
    this.activity = activity;
    this.adId = adId;
    this.listener = listener;
    if (config != null) {
      for (MediatedAdapter.Config network : config) {
        waterfall.adapters.add(new MediatedAdapter(this, network));
      }
    }
  }

  public void release() {
    destroyed = true;
    for (MediatedAdapter adapter : waterfall.adapters) {
      adapter.destroy();
    }
  }

  void onFinished(MediatedAdapter adapter, final MediationResult result) {
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        if (result == MediationResult.SHOWN) {
          listener.onAdDismissed(false);
        } else if (waterfall.shown) {
          listener.onAdDismissed(false);
        } else {
          listener.onAdFailedToLoad(AdListener.Reason.ERROR);
        }
      }
    });
  }
}
