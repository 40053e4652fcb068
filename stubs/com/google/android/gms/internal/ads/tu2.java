// Stand-in for the play-services-ads internal type `tu2`, a cast target in TimedValue.
package com.google.android.gms.internal.ads;

public interface tu2 {
}
