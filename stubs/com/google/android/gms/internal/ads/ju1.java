// Stand-in for the play-services-ads internal interface `ju1`, implemented by Helpers.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface ju1 {
  Object a(d8 params) throws GeneralSecurityException;
}
