/*
 * SharedPreferences.Editor that writes straight into a PrefsStore's maps under the store's lock,
 * so changes are visible at once; apply() only schedules the coalesced file write.
 */
package app.util;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsEditor implements SharedPreferences.Editor {
  public final PrefsStore store;

  public PrefsEditor(PrefsStore store) {
    this.store = store;
  }

  public boolean commit() {
    apply();
    return true;
  }

  public void apply() {
    // We never block waiting for the write to complete.
    store.modCount.incrementAndGet();
    // Only the first apply in a window posts an ApplyTask after 100 ms; later ones just bump
    // modCount, and the pending write then covers them.
    if (store.writeScheduled.compareAndSet(false, true)) {
      MainThread.postDelayed(new ApplyTask(store), 100);
    }
  }

  public SharedPreferences.Editor clear() {
    synchronized (store) {
      store.stringValues.clear();
      store.longValues.clear();
      return this;
    }
  }

  public SharedPreferences.Editor putBoolean(String key, boolean value) {
    synchronized (store) {
      // Booleans, ints and floats all share the long map, with true stored as 1.
      store.longValues.put(key, value ? 1L : 0L);
      return this;
    }
  }

  public SharedPreferences.Editor putFloat(String key, float value) {
    synchronized (store) {
      // Stores the raw bits, so 1.0f is kept as 1065353216 and must be read back with
      // Float.intBitsToFloat.
      store.longValues.put(key, (long) Float.floatToIntBits(value));
      return this;
    }
  }

  public SharedPreferences.Editor putInt(String key, int value) {
    synchronized (store) {
      store.longValues.put(key, (long) value);
      return this;
    }
  }

  public SharedPreferences.Editor putLong(String key, long value) {
    synchronized (store) {
      store.longValues.put(key, value);
      return this;
    }
  }

  public SharedPreferences.Editor putString(String key, String value) {
    synchronized (store) {
      store.stringValues.put(key, value);
      return this;
    }
  }

  public SharedPreferences.Editor putStringSet(String key, Set<String> value) {
    throw new UnsupportedOperationException();
  }

  /**
   * Removes the key from both maps because the editor does not track which type a key holds.
   */
  public SharedPreferences.Editor remove(String key) {
    synchronized (store) {
      store.stringValues.remove(key);
      store.longValues.remove(key);
      return this;
    }
  }
}
