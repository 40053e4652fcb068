/*
 * Wraps an LruMap presized to ceil(400/3) + 1 = 135 slots.
 */
package app.util;

public final class BoundedCache {
  public final LruMap cache;

  public BoundedCache() {
    int capacity = (int) Math.ceil((double) 400 / 3) + 1;
    cache = new LruMap(capacity);
  }
}
