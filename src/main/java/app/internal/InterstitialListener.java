/*
 * Relays callbacks from one load attempt to the app's AdListener held by an InterstitialBuilder.
 * Each resetListener call on the builder creates a fresh instance, so an instance compares itself
 * with builder.listener to tell whether its attempt is still current and stays silent once
 * replaced. State checks and changes run while holding the builder's monitor, and the app listener
 * is called only after that lock is released.
 */
package app.internal;

import android.util.Log;

import a2.AdListener;
import app.text.TextHelpers;
import app.util.Log2;
import app.util.MainThread;

/**
 * The AdListener which receives responses from a loading task. It only sends
 * the events to the listener if it is still the builder's current listener, and it
 * switches the builder to the corresponding state.
 */
public final class InterstitialListener implements AdListener {

  public final InterstitialBuilder builder;

  public InterstitialListener(InterstitialBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void onAdClicked() {
    boolean report;
    synchronized (builder) {
      report = false;
      if (this == builder.listener) {
        boolean showing = builder.isShowing();
        Log2.check("Unexpected state in onInterstitialClick: " + TextHelpers.stateName(builder.state),
            showing);
        report = showing;
      }
    }
    // The app callback is made after the synchronized block, so app code does not run while the
    // builder's lock is held.
    if (!report) {
      return;
    }
    AdListener adListener = builder.adListener;
    if (adListener != null) {
      adListener.onAdClicked();
    }
  }

  @Override
  public void onAdFailedToLoad(AdListener.Reason reason) {
    boolean mayReport;
    synchronized (builder) {
      mayReport = false;
      if (this == builder.listener) {
        if (builder.isShowing()) {
          Log.w("AppBrain", "Interstitial loading error while showing");
          // A failure while showing is handled as a dismissal: onDismissed returns the builder to
          // INITIALIZED and may start a preload, and only if it accepts does the app hear of the
          // failure.
          mayReport = builder.onDismissed(this);
        } else if (builder.state != InterstitialBuilder.LOADING) {
          Log2.info("Unexpected state in onInterstitialFailedToLoad: "
              + TextHelpers.stateName(builder.state));
        } else {
          Log2.check("wrappedListener.onAdFailedToLoad() should only be called "
              + "when mediating", builder.mediatedInterstitial != null);
          // Only a failure while LOADING, which happens only through mediation, resets the builder
          // to INITIALIZED and starts or lengthens the failure backoff.
          InterstitialBuilder.failureBackoff.recordRequest(builder.options.adId);
          builder.setState(InterstitialBuilder.INITIALIZED);
          mayReport = true;
        }
      }
    }
    if (!mayReport) {
      return;
    }
    final AdListener adListener = builder.adListener;
    if (adListener != null) {
      adListener.onAdFailedToLoad(reason);
    }
  }

  @Override
  public void onAdDismissed(boolean clicked) {
    // onDismissed checks that this is the current listener and that the builder was showing; a
    // false result suppresses both the app callback and the dismiss action.
    if (!builder.onDismissed(this)) {
      return;
    }
    final AdListener adListener = builder.adListener;
    if (adListener != null) {
      adListener.onAdDismissed(clicked);
    }
    Runnable dismissAction = builder.dismissAction;
    if (dismissAction != null) {
      // The dismiss action is posted to the main thread after the app's onAdDismissed call.
      MainThread.post(dismissAction);
    }
  }

  @Override
  public void onAdPresented() {
    boolean report;
    synchronized (builder) {
      report = false;
      if (this == builder.listener) {
        boolean showing = builder.isShowing();
        Log2.check("Unexpected state in onInterstitialPresented: " + TextHelpers.stateName(builder.state),
            showing);
        report = showing;
      }
    }
    if (!report) {
      return;
    }
    AdListener adListener = builder.adListener;
    if (adListener != null) {
      adListener.onAdPresented();
    }
  }

  @Override
  public void onAdLoaded() {
    boolean report;
    synchronized (builder) {
      report = false;
      if (this == builder.listener) {
        if (builder.state != InterstitialBuilder.LOADING) {
          Log2.info("Unexpected state in onInterstitialLoaded: " + TextHelpers.stateName(builder.state));
        } else {
          Log2.check("wrappedListener.onAdLoaded() should only be called "
              + "when mediating", builder.mediatedInterstitial != null);
          // A mediated load success starts the preload backoff for this ad ID, which later preload
          // and show calls consult before loading again.
          InterstitialBuilder.preloadBackoff.recordRequest(builder.options.adId);
          builder.setState(InterstitialBuilder.LOADED);
          report = true;
        }
      }
    }
    if (!report) {
      return;
    }
    AdListener adListener = builder.adListener;
    if (adListener != null) {
      adListener.onAdLoaded();
    }
  }

}
