/*
 * Completes a CachedValue refresh by storing the fetched result in memory and in preferences,
 * stamping the time, and then clearing the loading flag.
 */
package app.util;

public final class CacheCallback implements Callback {
  public final CachedValue cache;

  public CacheCallback(CachedValue cache) {
    this.cache = cache;
  }

  @Override
  public void accept(Object result) {
    CachedValue target = cache;
    synchronized (target) {
      PrefsStore prefs = Prefs.instance.getInternalPrefs();
      PrefsEditor editor = new PrefsEditor(prefs);
      target.value = result;
      target.writeValue(editor, result);
      // This timestamp is what CacheRefresher compares against maxAgeMillis on its next run.
      editor.putLong(target.timestampKey, System.currentTimeMillis());
      Prefs.applyEditor(editor);
      target.loading = false;
    }
  }
}
