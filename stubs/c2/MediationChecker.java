// Stand-in for the SDK's missing `c2.MediationChecker`: whether mediation can be tried
// for an ad unit, i.e. whether MediationManager holds a config with at least one network for it.
package c2;

import app.ads.RequestKey;

import java.util.ArrayList;

public final class MediationChecker {
  public static final MediationChecker interstitial = new MediationChecker(1);

  public final int type;

  public MediationChecker(int type) {
    this.type = type;
  }

  public boolean isAvailable(RequestKey adId) {
    ArrayList<MediatedAdapter.Config> config = MediationManager.get().getMediationConfig(adId, type);
    return config != null && !config.isEmpty();
  }
}
