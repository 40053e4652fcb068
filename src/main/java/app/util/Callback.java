/*
 * Single-method sink through which fetches and refreshes deliver their result.
 */
package app.util;

public interface Callback<T> {
  void accept(T result);
}
