package app.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link LinkedHashMap} that holds at most 32 entries.
 * When there are more, the eldest one is removed.
 */
public final class BoundedLinkedMap<T, U> extends LinkedHashMap<T, U> {
  @Override
  public boolean removeEldestEntry(Map.Entry<T, U> eldest) {
    // Checked after each put. With insertion order, the oldest entry goes when a 33rd arrives.
    return size() > 32;
  }
}
