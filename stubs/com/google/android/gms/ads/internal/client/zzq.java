// Stand-in for the play-services-ads ad-size parcel `zzq`, read by AdSizeSpec: its
// size flags and width/height fields.
package com.google.android.gms.ads.internal.client;

public class zzq {
  public boolean zzd;
  public boolean zzi;
  public boolean zzh;
  public int zzf;
  public int zzc;
}
