/*
 * Delivers a BackgroundTask result on the main thread: onPostExecute runs unless the task was
 * cancelled, and status becomes FINISHED either way.
 */
package app.util;

public final class TaskResult implements Runnable {

  public final BackgroundTask task;
  public final Object result;

  public TaskResult(BackgroundTask task, Object result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public void run() {
    if (!task.cancelled.get()) {
      task.onPostExecute(result);
    }
    task.status = BackgroundTask.Status.FINISHED;
  }
}
