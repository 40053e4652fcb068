package app.internal;

import android.os.SystemClock;

import app.ads.RequestKey;

import java.util.Iterator;

/**
 * Tracks a backoff delay per request key. The delay doubles each time another request with the same key is
 * recorded.
 */
public final class BackoffTracker {
  public static final class Backoff {
    public long lastTime = SystemClock.elapsedRealtime();
    /**
     * The first backoff is 2 s.
     */
    public long delay = 2000;
  }

  public final BoundedLinkedMap<RequestKey, Backoff> history = new BoundedLinkedMap<>();

  public synchronized void recordRequest(RequestKey key) {
    // Remove entries that have been unused for too long
    Iterator<Backoff> it = history.values().iterator();
    while (it.hasNext()) {
      Backoff b = it.next();
      // Entries idle longer than their delay plus 30 minutes are dropped, so a returning key
      // starts again at 2 s.
      if (SystemClock.elapsedRealtime() > b.lastTime + b.delay + 30 * 60000L) {
        it.remove();
      }
    }
    // Remove then put moves the key to the newest end, so active keys are evicted last from the
    // 32-entry map.
    Backoff entry = history.remove(key);
    if (entry == null) {
      entry = new Backoff();
    } else {
      // Backoff increases to 256 seconds at most
      entry.lastTime = SystemClock.elapsedRealtime();
      // The delay doubles 2, 4, … 128, 256 s and stops there, because 256 s is above the limit.
      if (entry.delay <= 128 * 1000L) {
        entry.delay *= 2;
      }
    }
    history.put(key, entry);
  }

  public synchronized long getRemainingBackoff(RequestKey key) {
    Backoff entry = history.get(key);
    if (entry != null) {
      // The backoff for this key is still in effect if it's not too old and the delay has not yet expired.
      boolean entryIsCurrent = SystemClock.elapsedRealtime() <= entry.lastTime + entry.delay + 30 * 60000L;
      if (entryIsCurrent) {
        // Once the delay has passed, 0 is returned rather than a negative value.
        long remaining = entry.lastTime + entry.delay - SystemClock.elapsedRealtime();
        if (remaining >= 0) {
          return remaining;
        }
      }
    }
    return 0;
  }

  /**
   * Call this if the backoff information is no longer relevant.
   */
  public synchronized void clearBackoff(RequestKey key) {
    history.remove(key);
  }
}
