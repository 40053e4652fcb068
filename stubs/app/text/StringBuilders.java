// Stand-in for the SDK's missing `app.text.StringBuilders`: a StringBuilder that
// starts with the given text.
package app.text;

public final class StringBuilders {
  private StringBuilders() {}

  public static StringBuilder newBuilder(String start) {
    return new StringBuilder(start);
  }
}
