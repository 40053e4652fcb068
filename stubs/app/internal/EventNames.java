// Stand-in for the SDK's missing `app.internal.EventNames`: the name of a listener
// event number, for log messages (the number itself when unknown).
package app.internal;

import p.EventType;

public final class EventNames {
  private EventNames() {}

  public static String name(int eventType) {
    EventType type = EventType.fromValue(eventType);
    return type != null ? type.name() : String.valueOf(eventType);
  }
}
