// Stand-in for the SDK's missing `app.util.Experiments`: the experiment state that
// PrefsInitializer fills in, the seed kept in the SDK prefs and one hash per Experiment, with a
// latch released once the hashes are set.
package app.util;

import java.util.concurrent.CountDownLatch;

public final class Experiments {
  public static final CountDownLatch initLatch = new CountDownLatch(1);
  public static volatile long seed;
  public static volatile long[] hashes;

  private Experiments() {}
}
