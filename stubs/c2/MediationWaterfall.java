// Stand-in for the SDK's missing `c2.MediationWaterfall`: the network tries of one
// mediated interstitial, the one that loaded, and whether it was shown.
package c2;

import java.util.ArrayList;

public final class MediationWaterfall {
  public final ArrayList<MediatedAdapter> adapters = new ArrayList<>();
  public volatile MediatedAdapter loadedAdapter;
  public volatile boolean shown;
}
