/*
 * Loads three preference stores and lets callers wait for them or queue work until they are ready.
 * PrefsInitializer loads each PrefFile, whose latch releases awaitPrefs callers, then sets
 * initState to 3 and drains both PendingQueues; work submitted after that runs at once.
 * Internal-queue work runs on the main thread, external-queue work off it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class Prefs {

  public static final Prefs INSTANCE = new Prefs();
  public static final Prefs instance = INSTANCE;
  /**
   * The stored banner state; -1 turns banners off. Nothing in the tree stores one, so it stays 0.
   */
  public static final AtomicReference<Integer> bannerState = new AtomicReference<>(0);
  /**
   * Reads bannerState on each get, so later updates show through.
   */
  public static final Supplier<Integer> BANNER_STATE = bannerState::get;

  public final PrefFile sdkPrefs = new PrefFile("ab_sdk_pref");
  public final PrefFile intPrefs = new PrefFile("ab_pref_int");
  public final PrefFile extPrefs = new PrefFile("ab_pref_ext");

  // Containers for tasks which are waiting for preferences to be initialized.
  public final PendingQueue intQueue = new PendingQueue();
  public final PendingQueue extQueue = new PendingQueue();

  // 1: init not called, 2: init started, 3: all prefs loaded.
  public volatile int initState;

  /**
   * One named store plus a one-shot latch that load counts down after setting prefs.
   */
  public final class PrefFile {

    public final String fileName;
    public final CountDownLatch ready = new CountDownLatch(1);
    public volatile PrefsStore prefs;

    public PrefFile(String fileName) {
      this.fileName = fileName;
    }

    public PrefsStore awaitPrefs() {
      PrefsStore prefsStore = prefs;
      if (prefsStore == null) {
        // With initState 2, waits up to a minute for load; otherwise a missing store is returned
        // as null without waiting.
        if (outer().initState == 2) {
          try {
            long timeout = 1 * 60 * 1000; // Wait for up to 1 minute
            if (!ready.await(timeout, TimeUnit.MILLISECONDS)) {
              throw new InterruptedException();
            }
          } catch (InterruptedException e) {
            throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
          }
          prefsStore = prefs;
        }
      }
      return prefsStore;
    }

    public void load() {
      Context context = AppContext.get();
      HashMap<String, PrefsStore> sharedCache = PrefsStore.SHARED_CACHE;

      PrefsStore store = null;
      // The static cache is keyed by file name, so every PrefFile with the same name shares one
      // store, built once.
      synchronized (sharedCache) {
        store = sharedCache.get(fileName);
        if (store == null) {
          File internalStorage = context.getFilesDir();
          File absDir = new File(internalStorage, "ab");
          absDir.mkdirs();
          File destFile = new File(absDir, fileName + ".dat");
          store = new PrefsStore(destFile);
          // First try to read from the new file.
          if (destFile.exists()) {
            store.readFromFile();
          } else {
            // File does not exist. Try to read from the old storage.
            File oldStorageDir = new File(context.getFilesDir().getParent(), "shared_prefs");
            if ((new File(oldStorageDir, fileName + ".xml")).exists()) {
              // Migrates from the platform SharedPreferences file of the same name; nothing is
              // written to the .dat file here.
              SharedPreferences oldPrefs = context.getSharedPreferences(fileName,
                  Context.MODE_PRIVATE);
              store.loadFrom(oldPrefs);
            }
          }

          sharedCache.put(fileName, store);
        }
      }
      // prefs is set before the countdown, so a released waiter reads the loaded store.
      prefs = store;
      ready.countDown();
    }

    private Prefs outer() {
      return Prefs.this;
    }
  }

  public final class PendingQueue {

    private final ArrayList<Runnable> items = new ArrayList<Runnable>();

    public boolean enqueue(Runnable task) {
      // Shares drain's lock, and PrefsInitializer sets 3 before draining, so each task is either
      // drained or refused and run by the caller, exactly once.
      synchronized (this) {
        Prefs prefs = outer();
        if (prefs.initState == 3) {
          return false;
        }
        items.add(task);
        return true;
      }
    }

    public ArrayList<Runnable> drain() {
      synchronized (this) {
        // Returns a snapshot, so callers run the tasks without holding the lock.
        ArrayList<Runnable> result = new ArrayList<Runnable>(items);
        items.clear();
        return result;
      }
    }

    private Prefs outer() {
      return Prefs.this;
    }
  }

  public static void applyEditor(SharedPreferences.Editor editor) {
    // apply writes asynchronously so the main thread is not blocked; commit writes synchronously
    // on other threads.
    if (MainThread.isMainThread()) {
      editor.apply();
    } else {
      editor.commit();
    }
  }

  public static void apply(SharedPreferences.Editor editor) {
    applyEditor(editor);
  }

  public static void save(SharedPreferences.Editor editor) {
    applyEditor(editor);
  }

  public void runWhenInternalReady(Runnable runnable) {
    Log2.check("AppBrainPrefs init not called", initState != 1);
    if (!intQueue.enqueue(runnable)) {
      // Once ready, the task runs on the main thread, inline if already there.
      MainThread.runOnMainThread(runnable);
    }
  }

  public void runWhenExternalReady(Runnable runnable) {
    Log2.check("AppBrainPrefs init not called", initState != 1);
    if (!extQueue.enqueue(runnable)) {
      // Once ready, the task stays off the main thread: handed to the pool from it, run inline
      // elsewhere.
      if (MainThread.isMainThread()) {
        BackgroundTask.executeOnPool(runnable);
      } else {
        runnable.run();
      }
    }
  }

  public PrefsStore getInternalPrefs() {
    return sdkPrefs.awaitPrefs();
  }

  public PrefsStore getExternalPrefs() {
    return extPrefs.awaitPrefs();
  }

  public Prefs() {
    new AtomicReference<Object>();
    initState = 1;
  }
}
