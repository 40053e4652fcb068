/*
 * Base for a value cached in internal preferences: subclasses read, write and fetch it, get()
 * loads it once, and CacheRefresher and CacheCallback keep it fresh under this object's monitor.
 */
package app.util;

public abstract class CachedValue implements Supplier {
  public final String timestampKey;
  public final long maxAgeMillis;
  public Object value;
  public boolean loaded;
  public boolean loading;
  public abstract void writeValue(PrefsEditor prefs, Object value);
  public abstract Object readValue(PrefsStore prefs);
  public abstract void fetchValue(CacheCallback callback);

  @Override
  public final synchronized Object get() {
    if (!loaded) {
      loaded = true;
      PrefsStore prefs = Prefs.instance.getInternalPrefs();
      value = readValue(prefs);
    }
    return value;
  }

  public CachedValue(String key, long maxAgeMillis) {
    // For example, "cached_user_agent" gives "cached_user_agent_timestamp".
    this.timestampKey = key.concat("_timestamp");
    this.maxAgeMillis = maxAgeMillis;
  }
}
