/*
 * Loads a CachedValue on first use and starts a fetch once its stored timestamp is stale.
 */
package app.util;

// Checks the status, and if needed, refreshes it in the background.
public final class CacheRefresher implements Runnable {
  public final CachedValue target;

  public CacheRefresher(CachedValue target) {
    this.target = target;
  }

  @Override
  public void run() {
    CachedValue cache = target;
    synchronized (cache) {
      boolean stale = false;
      if (!cache.loaded) {
        cache.loaded = true;
        PrefsStore prefs = Prefs.instance.getInternalPrefs();
        cache.value = cache.readValue(prefs);
      }
      // loading stays true from here until CacheCallback.accept runs, so overlapping runs start at
      // most one fetch.
      if (!cache.loading) {
        PrefsStore prefs = Prefs.instance.getInternalPrefs();
        long timestamp = prefs.getLongValue(cache.timestampKey, 0);
        long now = System.currentTimeMillis();
        // A timestamp in the future also counts as stale, and a missing one reads as 0, so a value
        // that was never fetched always refreshes.
        if (timestamp > now || timestamp < now - cache.maxAgeMillis) {
          stale = true;
        }
        if (stale) {
          cache.loading = true;
          CacheCallback callback = new CacheCallback(cache);
          cache.fetchValue(callback);
        }
      }
    }
  }
}
