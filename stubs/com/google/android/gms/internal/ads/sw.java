// Stand-in for the obfuscated string helper `sw` that UrlList uses to join a server URL
// and its path suffix: plain concatenation.
package com.google.android.gms.internal.ads;

public final class sw {
  private sw() {}

  public static String c(String a, String b) {
    return a + b;
  }
}
