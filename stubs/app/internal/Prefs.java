// Stand-in for the SDK's missing options holder `app.internal.Prefs` (not the
// app.util.Prefs preference files): the options an app may set on the SDK, the job id (null for
// the SDK's default) and the screens' border style and colour (style 0, no border, by default).
// This app sets none of them.
package app.internal;

public final class Prefs {
  private static final Prefs INSTANCE = new Prefs();

  public volatile Integer jobId;
  public volatile int borderStyle;
  public volatile int borderColor;

  public static Prefs get() {
    return INSTANCE;
  }
}
