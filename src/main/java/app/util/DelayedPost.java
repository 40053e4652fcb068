/*
 * Schedules a task to join a TaskQueue after a delay, and restarts the wait if the same task is
 * already pending.
 */
package app.util;

import app.internal.RequestQueue;

public final class DelayedPost implements Runnable {

  public final TaskQueue queue;
  public final Runnable task;
  public final long delayMillis;

  public DelayedPost(TaskQueue taskQueue, RequestQueue.Task task, long delayMillis) {
    this.queue = taskQueue;
    this.task = task;
    this.delayMillis = delayMillis;
  }

  @Override
  public void run() {
    // Dropping the earlier callback makes a repost restart the delay: posting with 5000 ms at 0
    // and again at 3000 enqueues the task once, at 8000.
    Runnable pending = queue.pendingMap.remove(task);
    if (pending != null) {
      queue.handler.removeCallbacks(pending);
    }
    TaskQueue.DelayedEnqueue delayedEnqueue = new TaskQueue.DelayedEnqueue(queue, task);
    queue.pendingMap.put(task, delayedEnqueue);
    queue.handler.postDelayed(delayedEnqueue, delayMillis);
  }
}
