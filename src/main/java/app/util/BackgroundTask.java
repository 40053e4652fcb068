package app.util;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs doInBackground on a pool and delivers the result once, on the main thread, through
 * TaskResult.
 */
public abstract class BackgroundTask {

  public static volatile ExecutorService executor;

  public static final ExecutorService DEFAULT_EXECUTOR;

  static {
    ThreadFactory threadFactory = new ThreadFactory() {
      private final AtomicInteger count = new AtomicInteger(1);

      public Thread newThread(Runnable r) {
        return new Thread(r, "_AsyncTask #" + count.getAndIncrement());
      }
    };

    // Pool size is twice the processor count, kept within 4 to 16: 1 core gives 4, 4 cores give 8,
    // 12 cores give 16.
    int threads = Math.min(16, Math.max(4, 2 * PlatformHelper.getInstance().getProcessorCount()));
    DEFAULT_EXECUTOR = Executors.newFixedThreadPool(threads, threadFactory);
    new LinkedList<Runnable>();

    // The pool every execute() uses. It is volatile, so it can be replaced; tasks already
    // submitted stay on the old one.
    executor = DEFAULT_EXECUTOR;
  }

  public static void executeOnPool(Runnable runnable) {
    executor.execute(runnable);
  }

  public enum Status {
    PENDING,
    RUNNING,
    FINISHED
  }

  public abstract static class WorkerCallable implements Callable<Object> {

    // The parameters passed to execute().
    public Object[] params;
  }

  public volatile Status status = Status.PENDING;
  public final AtomicBoolean cancelled = new AtomicBoolean();

  // Set to true when the worker started running.
  public final AtomicBoolean taskStarted = new AtomicBoolean();

  /**
   * Marks the start before doing work, so done() can tell whether this worker posts the result.
   */
  public final WorkerCallable worker = new WorkerCallable() {
    @Override
    public Object call() {
      taskStarted.set(true);
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      Object result = doInBackground();
      MainThread.post(new TaskResult(BackgroundTask.this, result));
      return result;
    }
  };

  /**
   * Completion hook for both normal and cancelled ends. It posts a result only when the worker
   * never ran, so onPostExecute is never posted twice.
   */
  public final FutureTask<Object> future = new FutureTask<Object>(worker) {
    @Override
    protected void done() {
      try {
        Object result = get();
        if (!taskStarted.get()) {
          // The worker did not run, so the result wasn't posted yet.
          MainThread.post(new TaskResult(BackgroundTask.this, result));
        }
      } catch (InterruptedException e) {
        // Ignore.
      } catch (ExecutionException e) {
        // Exceptions from doInBackground are rethrown with their original cause instead of being
        // swallowed.
        throw new RuntimeException("An error occurred while executing doInBackground()",
            e.getCause());
      } catch (CancellationException e) {
        if (!taskStarted.get()) {
          // The task was cancelled before the worker started, so no result was posted yet.
          MainThread.post(new TaskResult(BackgroundTask.this, null));
        }
      }
    }
  };

  public abstract Object doInBackground();

  public abstract void onPostExecute(Object result);

  /**
   * A task may run only once. A second call throws whether the task is still running or already
   * finished.
   */
  public final void execute(Object... params) {
    Executor exec = executor;
    if (status != Status.PENDING) {
      switch (status) {
        case RUNNING:
          throw new IllegalStateException("Cannot execute task:"
              + " the task is already running.");
        case FINISHED:
          throw new IllegalStateException("Cannot execute task:"
              + " the task has already been executed (a task can be executed only once)");
      }
    }
    // The status is set before submission, so a call that arrives during execution sees RUNNING.
    status = Status.RUNNING;
    worker.params = params;
    exec.execute(future);
  }
}
