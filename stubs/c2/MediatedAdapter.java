// Stand-in for the SDK's missing `c2.MediatedAdapter`: one ad network's try in a
// mediation waterfall, with its config (the network), its adapter wrapper, its state and the time
// an opening ad may take. finish ends it with a result and tells its interstitial.
package c2;

public final class MediatedAdapter {
  public enum State {
    LOADING,
    LOADED,
    OPENING,
    FINISHED
  }

  /** One network entry of a mediation config. */
  public static final class Config {
    public final int network;

    public Config(int network) {
      this.network = network;
    }

    public int getNetwork() {
      return network;
    }
  }

  public final MediatedInterstitial owner;
  public final Config config;
  public MediationAdapters.InterstitialWrapper wrapper;
  public volatile State state = State.LOADING;
  public long openingTimeoutMs = 10000L;
  public MediationResult result;

  public MediatedAdapter(MediatedInterstitial owner, Config config) {
    this.owner = owner;
    this.config = config;
  }

  public void destroy() {
    if (wrapper != null) {
      wrapper.adapter.destroy();
      wrapper = null;
    }
    state = State.FINISHED;
  }

  public void finish(MediationResult result) {
    this.result = result;
    destroy();
    owner.onFinished(this, result);
  }
}
