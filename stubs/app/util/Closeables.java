// Stand-in for the SDK's missing stream helper that PrefsStore uses to close a stream quietly:
// null is ignored and an IOException on close is dropped.
package app.util;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
  private Closeables() {}

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignore) {
      }
    }
  }
}
