// Stand-in for the SDK's missing mediation manager `c2.MediationManager`: the
// mediation configs per ad unit (the ad networks to try, in order), as the ad service sends
// them, and when each ad unit last showed a mediated ad. The ad service is not rebuilt, so no
// config ever arrives and getMediationConfig gives null.
package c2;

import app.ads.RequestKey;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediationManager {
  private static final MediationManager INSTANCE = new MediationManager();

  /** Configs by ad unit; type 1 (interstitial) is the only type the SDK asks for. */
  public final HashMap<RequestKey, ArrayList<MediatedAdapter.Config>> configs = new HashMap<>();
  public final HashMap<RequestKey, Long> lastShown = new HashMap<>();

  public static MediationManager get() {
    return INSTANCE;
  }

  public synchronized ArrayList<MediatedAdapter.Config> getMediationConfig(RequestKey adId,
      int type) {
    return configs.get(adId);
  }

  public synchronized void markShown(RequestKey adId) {
    lastShown.put(adId, System.currentTimeMillis());
  }
}
