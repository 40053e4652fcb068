// Stand-in for the SDK's missing listener event type `p.EventType`. The numbers are not
// known; they follow the screen-event codes of ScreenEventLogger (1 opened, 2 failed, 3 closed,
// 4 click). fromValue gives null for any other number.
package p;

public enum EventType {
  PRESENTED(1),
  ERROR(2),
  DISMISSED(3),
  CLICKED(4);

  public final int value;

  EventType(int value) {
    this.value = value;
  }

  public static EventType fromValue(int value) {
    for (EventType type : values()) {
      if (type.value == value) {
        return type;
      }
    }
    return null;
  }
}
