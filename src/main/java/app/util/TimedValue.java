/*
 * Caches a value from a Supplier; refreshIfStale re-pulls it once it is older than expiryMillis on
 * the elapsedRealtime clock, while get() never fetches.
 */
package app.util;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.f60;

public final class TimedValue implements Supplier {
  public Object supplier;
  public Object cachedValue;
  public long expiryMillis;

  public long lastUpdated;

  public TimedValue(long expiryMillis) {
    f60.h(supplier == null);
    this.expiryMillis = expiryMillis;
    lastUpdated = expiryMillis + 65536L;
  }

  public TimedValue(long expiryMillis, TimedValueSource supplier) {
    // Long.MIN_VALUE makes the first refreshIfStale call always fetch.
    lastUpdated = Long.MIN_VALUE;
    this.expiryMillis = expiryMillis;
    this.supplier = supplier;
  }

  @Override
  public synchronized Object get() {
    return cachedValue;
  }

  public synchronized void refreshIfStale() {
    long now = SystemClock.elapsedRealtime();
    long last = lastUpdated;
    // For example, with expiry 1000 and a last update at 5000, a call at 6000 keeps the value and
    // a call at 6001 fetches again.
    if (last < now - expiryMillis) {
      lastUpdated = now;
      cachedValue = ((Supplier) supplier).get();
    }
  }
}
