// Stand-in for the SDK's missing `app.internal.ListenerRegistry`: the ad listeners by
// id, with the per-listener flags EventDispatchTask keeps.
package app.internal;

import android.util.SparseArray;

import a2.AdListener;

public final class ListenerRegistry {
  public static final SparseArray<ListenerEntry> listeners = new SparseArray<>();

  private ListenerRegistry() {}

  public static final class ListenerEntry {
    public final AdListener listener;
    public boolean presented;
    public boolean clicked;

    public ListenerEntry(AdListener listener) {
      this.listener = listener;
    }
  }
}
