// Stand-in for the AdMob mediation adapter class. The app only names it (AdMobAdapter.class) as the
// key of an AdRequest's network-extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
