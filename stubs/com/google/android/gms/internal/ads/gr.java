// Stand-in for the play-services-ads internal `gr`: Helpers keeps one built with an
// int. Nothing reads it; it only holds the int.
package com.google.android.gms.internal.ads;

public class gr {
  public final int value;

  public gr(int value) {
    this.value = value;
  }
}
