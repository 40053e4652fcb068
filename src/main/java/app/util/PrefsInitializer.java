/*
 * Performs preference start-up: it loads the SDK store, creates or reads the stored experiment
 * seed and derives one value for each enabled experiment. It may then switch the main handler,
 * loads the other two stores, marks Prefs ready and releases its queued tasks.
 */
package app.util;

import android.os.Looper;

import app.experiments.Experiment;
import app.text.StringBuilders;

import com.google.android.gms.internal.ads.d8;

import java.security.SecureRandom;

public final class PrefsInitializer implements Runnable {

  public final Prefs prefsHolder;

  public PrefsInitializer(Prefs prefsHolder) {
    this.prefsHolder = prefsHolder;
  }

  @Override
  public void run() {
    prefsHolder.sdkPrefs.load();

    PrefsStore sdkStore = prefsHolder.sdkPrefs.prefs;
    String packageName = AppContext.get().getPackageName();
    boolean hasBits;
    // Checks for presence rather than value, so any stored seed, even -1, is kept.
    synchronized (sdkStore) {
      hasBits = sdkStore.longValues.containsKey("expbits");
    }
    // The seed is created once and then kept in the SDK prefs.
    if (!hasBits) {
      // The package name plus random hex is passed through d8.hash64 and saved as expbits.
      long seed = Experiments.seed = d8.hash64(StringBuilders.newBuilder(packageName)
          .append(Long.toHexString(new SecureRandom().nextLong())).toString());
      PrefsEditor editor = new PrefsEditor(sdkStore);
      editor.putLong("expbits", seed);
      editor.apply();
    } else {
      Experiments.seed = sdkStore.getLongValue("expbits", -1L);
    }
    Experiments.hashes = new long[Experiment.values().length];
    String seedHex = Long.toHexString(Experiments.seed);
    for (int i = 0; i < Experiments.hashes.length; i++) {
      // Disabled experiments keep 0 in their slot.
      if (Experiment.isEnabled(Experiment.values()[i])) {
        Experiments.hashes[i] = d8.hash64(StringBuilders.newBuilder(seedHex)
            .append(Integer.toString(i)).toString());
      }
    }
    Experiments.initLatch.countDown();

    // The lowest bit of hash 7 selects an asynchronous main-thread handler.
    long bits = Experiments.hashes[7];
    // Flipping the sign bit keeps the remainder non-negative; -1 becomes 0x7FFFFFFFFFFFFFFF, which
    // is odd, so the async handler is chosen.
    if ((int) ((bits < 0L ? bits ^ 0x8000000000000000L : bits) % 2L) == 1) {
      MainThread.mainHandler = PlatformHelper.getInstance().createHandler(Looper.getMainLooper());
    }

    prefsHolder.intPrefs.load();
    prefsHolder.extPrefs.load();

    prefsHolder.initState = 3;
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        // Internal tasks run on the main thread; the external ones below run on this thread.
        for (Runnable task : prefsHolder.intQueue.drain()) {
          task.run();
        }
      }
    });

    for (Runnable task : prefsHolder.extQueue.drain()) {
      task.run();
    }
  }
}
