/*
 * A no-argument getter, used by Prefs to expose bannerState.
 */
package app.util;

public interface Supplier<T> {
  T get();
}
