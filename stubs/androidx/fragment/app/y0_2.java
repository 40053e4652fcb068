// Stand-in for the SDK's missing obfuscated helper `androidx.fragment.app.y0_2`: names an
// InterstitialBuilder state for log messages, and concatenates three strings.
package androidx.fragment.app;

public final class y0_2 {
  private y0_2() {}

  public static String h(int state) {
    switch (state) {
      case 1: return "INITIALIZED";
      case 2: return "LOADING";
      case 3: return "LOADED";
      case 4: return "SCHEDULED_PRELOAD";
      case 5: return "SHOWING_FROM_PRELOAD";
      case 6: return "SHOWING_UNPRELOADED";
      case 7: return "SHOWING_SCHEDULED_PRELOAD";
      default: return String.valueOf(state);
    }
  }

  public static String e(String a, String b, String c) {
    return a + b + c;
  }
}
