// Stand-in for the play-services-ads internal setting `nl`, read by Helpers through
// d(): it holds one value.
package com.google.android.gms.internal.ads;

public class nl {
  public Object value;

  public Object d() {
    return value;
  }
}
