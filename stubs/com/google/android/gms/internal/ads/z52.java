// Stand-in for the play-services-ads internal interface `z52`, implemented by Helpers.
package com.google.android.gms.internal.ads;

public interface z52 {
  void zza(Object obj);
}
