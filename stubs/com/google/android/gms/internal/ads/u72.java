// Stand-in for the play-services-ads internal `u72`, which Helpers.a returns a new one
// of. Nothing reaches it; type only.
package com.google.android.gms.internal.ads;

public class u72 {
}
