// Stand-in for the SDK's missing `c2.OpeningTimeoutTask`: ends a mediated ad that
// still has not opened when its opening time is up.
package c2;

public final class OpeningTimeoutTask implements Runnable {
  public final MediatedAdapter adapter;

  public OpeningTimeoutTask(MediatedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    if (adapter.state == MediatedAdapter.State.OPENING) {
      adapter.finish(MediationResult.TIMEOUT);
    }
  }
}
