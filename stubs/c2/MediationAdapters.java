// Stand-in for the SDK's missing `c2.MediationAdapters`: an ad network's interstitial
// adapter and the wrapper that pairs it with its network number. No network adapters ship in
// this app.
package c2;

public final class MediationAdapters {
  private MediationAdapters() {}

  public interface InterstitialAdapter {
    boolean showInterstitial();

    void destroy();
  }

  public static final class InterstitialWrapper {
    public final InterstitialAdapter adapter;
    public final int network;

    public InterstitialWrapper(InterstitialAdapter adapter, int network) {
      this.adapter = adapter;
      this.network = network;
    }
  }
}
