// Stand-in for the play-services-ads internal interface `go0`, implemented by Helpers.
package com.google.android.gms.internal.ads;

public interface go0 {
  Object zza_3();
}
