/*
 * Runs one TaskQueue item on the pool, then, on the main thread, frees the queue's running slot
 * and starts its next item.
 */
package app.util;

public final class BackgroundRunnable extends BackgroundTask {

  public final TaskQueue queue;
  public final Runnable runnable;

  public BackgroundRunnable(TaskQueue taskQueue, Runnable r) {
    this.queue = taskQueue;
    runnable = r;
  }

  @Override
  public final Object doInBackground() {
    runnable.run();
    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    queue.running = null;
    queue.runNext();
  }
}
