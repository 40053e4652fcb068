package app.internal;

public final class Constants {
  public static final int DEFAULT_VALUE = 0;

  static {
    // Runs once, when the class is first initialized.
    new ThreadLocal<>();
  }
}
