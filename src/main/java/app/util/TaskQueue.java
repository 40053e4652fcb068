/*
 * Runs queued Runnables one at a time on the BackgroundTask pool, driven from the main thread.
 * enqueue and DelayedEnqueue add to queue on the main thread and, since serialized is set true,
 * wait for internal prefs before calling runNext. running holds the active item until its
 * BackgroundRunnable clears it and calls runNext again.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

public final class TaskQueue {

  public final LinkedList<Runnable> queue;
  public final Handler handler;
  /**
   * Maps a task to its pending delayed callback, so DelayedPost can cancel and replace it.
   */
  public final HashMap<Runnable, Runnable> pendingMap;
  public final boolean serialized;
  public final QueueRunner runNextTask;
  public BackgroundRunnable running;

  public static final class DelayedEnqueue implements Runnable {

    private final TaskQueue taskQueue;
    private final Runnable runnable;

    public DelayedEnqueue(TaskQueue taskQueue, Runnable runnable) {
      this.taskQueue = taskQueue;
      this.runnable = runnable;
    }

    @Override
    public void run() {
      // Removing the entry first lets a later DelayedPost start a fresh delay.
      taskQueue.pendingMap.remove(runnable);
      taskQueue.queue.add(runnable);
      if (taskQueue.serialized) {
        Prefs.INSTANCE.runWhenInternalReady(taskQueue.runNextTask);
      } else {
        taskQueue.runNext();
      }
    }
  }

  public static final class QueueRunner implements Runnable {

    private final TaskQueue taskQueue;

    public QueueRunner(TaskQueue taskQueue) {
      this.taskQueue = taskQueue;
    }

    @Override
    public void run() {
      taskQueue.runNext();
    }
  }

  public TaskQueue() {
    this.queue = new LinkedList<Runnable>();
    this.handler = new Handler(Looper.getMainLooper());
    this.pendingMap = new HashMap<Runnable, Runnable>();
    this.serialized = true;
    this.runNextTask = new QueueRunner(this);
  }

  public void enqueue(Runnable runnable) {
    MainThread.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        queue.add(runnable);
        if (serialized) {
          Prefs.INSTANCE.runWhenInternalReady(runNextTask);
        } else {
          runNext();
        }
      }
    });
  }

  public void runNext() {
    // An item is in flight; it calls runNext when it finishes.
    if (running != null) {
      return;
    }
    Runnable next = queue.poll();
    if (next == null) {
      return;
    }
    running = new BackgroundRunnable(this, next);
    running.execute();
  }
}
