// Stand-in for the play-services-ads internal `e72`, which Helpers casts its d8
// argument to. Nothing reaches it; type only.
package com.google.android.gms.internal.ads;

public class e72 extends d8 {
}
