// Stand-in for the play-services-ads internal `f60`: h(boolean) is an argument check
// that throws IllegalArgumentException when its condition is false.
package com.google.android.gms.internal.ads;

public final class f60 {
  private f60() {}

  public static void h(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException();
    }
  }
}
