// Stand-in for the embedded ad SDK's missing interstitial listener interface: the callbacks an
// app receives about one interstitial.
package a2;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(Reason reason);

    void onAdPresented();

    void onAdClicked();

    void onAdDismissed(boolean clicked);

    /** Why an ad failed to load. */
    enum Reason {
        ERROR
    }
}
