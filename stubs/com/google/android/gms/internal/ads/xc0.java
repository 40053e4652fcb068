// Stand-in for the play-services-ads internal `xc0`: Helpers keeps one built with an
// int. Nothing reads it; it only holds the int.
package com.google.android.gms.internal.ads;

public class xc0 {
  public final int value;

  public xc0(int value) {
    this.value = value;
  }
}
