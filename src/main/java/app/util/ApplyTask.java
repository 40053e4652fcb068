/*
 * Second stage of a scheduled save: it hands the store's writeTask to the pool.
 */
package app.util;

public final class ApplyTask implements Runnable {
  public final PrefsStore store;

  @Override
  public void run() {
    // The flag is cleared first so that edits made during the write schedule another pass.
    store.writeScheduled.set(false);
    BackgroundTask.executeOnPool(store.writeTask);
  }

  public ApplyTask(PrefsStore store) {
    this.store = store;
  }
}
