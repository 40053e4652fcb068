// Stand-in for the play-services-ads internal `zzo`, reached only by Helpers.zza, which
// calls zzby(). No ad overlay exists here, so it does nothing.
package com.google.android.gms.ads.internal.overlay;

public class zzo {
  public void zzby() {
  }
}
