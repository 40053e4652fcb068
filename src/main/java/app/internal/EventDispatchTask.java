/*
 * Delivers one event, given as an int type, to the AdListener registered under an ID in
 * ListenerRegistry. PRESENTED and CLICKED are forwarded at most once per entry through its
 * presented and clicked flags. DISMISSED and ERROR end the entry: a presented ad reports a
 * dismissal with the clicked flag, otherwise a load failure, and the entry is then removed. An
 * unknown ID is logged and dropped, and any throwable from the listener is caught and printed.
 */
package app.internal;

import a2.AdListener;
import app.util.Log2;
import p.EventType;

public final class EventDispatchTask implements Runnable {
  public final int eventType;
  public final int listenerId;

  public EventDispatchTask(int listenerId, int eventType) {
    this.eventType = eventType;
    this.listenerId = listenerId;
  }

  @Override
  public void run() {
    ListenerRegistry.ListenerEntry entry =
        ListenerRegistry.listeners.get(listenerId);
    if (entry == null) {
      Log2.warn("Event listener ID unknown: "
          + EventNames.name(eventType) + " id " + listenerId);
      return;
    }
    try {
      AdListener adListener = entry.listener;
      switch (EventType.fromValue(eventType)) {
        case PRESENTED:
          // The flag makes repeated PRESENTED events for the same ID report only once.
          if (!entry.presented) {
            entry.presented = true;
            adListener.onAdPresented();
          }
          break;
        case DISMISSED:
          try {
            if (entry.presented) {
              adListener.onAdDismissed(entry.clicked);
            } else {
              adListener.onAdFailedToLoad(AdListener.Reason.ERROR);
            }
          } finally {
            // Removal sits in finally so the entry is dropped even when the listener callback
            // throws.
            ListenerRegistry.listeners.remove(listenerId);
          }
          break;
        case CLICKED:
          if (!entry.clicked) {
            entry.clicked = true;
            adListener.onAdClicked();
          }
          break;
        case ERROR:
          try {
            // As for a dismissal, an error before any presentation reaches the app as a load
            // failure.
            if (entry.presented) {
              adListener.onAdDismissed(entry.clicked);
            } else {
              adListener.onAdFailedToLoad(AdListener.Reason.ERROR);
            }
          } finally {
            ListenerRegistry.listeners.remove(listenerId);
          }
          break;
        default:
          break;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
