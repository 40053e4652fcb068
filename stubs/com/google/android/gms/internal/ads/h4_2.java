// Stand-in for the obfuscated helper `h4_2` that PrefsStore uses to close a stream
// quietly: null is ignored and an IOException on close is dropped.
package com.google.android.gms.internal.ads;

import java.io.Closeable;
import java.io.IOException;

public final class h4_2 {
  private h4_2() {}

  public static void c(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignore) {
      }
    }
  }
}
