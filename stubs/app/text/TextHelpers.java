// Stand-in for the SDK's missing string helpers: names an InterstitialBuilder state for log
// messages, and concatenates two or three strings (UrlList joins a server URL and its path suffix
// with the two-string form).
package app.text;

public final class TextHelpers {
  private TextHelpers() {}

  public static String stateName(int state) {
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

  public static String concat(String a, String b) {
    return a + b;
  }

  public static String concat(String a, String b, String c) {
    return a + b + c;
  }
}
