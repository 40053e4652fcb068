/*
 * Access-ordered LinkedHashMap, so get() refreshes an entry and any put beyond 100 entries evicts
 * the least recently used one.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
  // Cache up to 100 results.
  private static final int MAX_CACHE_SIZE = 100;

  public LruMap(int initialCapacity) {
    super(initialCapacity, 0.75f, true);
  }

  @Override
  public boolean removeEldestEntry(Map.Entry eldest) {
    return this.size() > MAX_CACHE_SIZE;
  }
}
