package app.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import a2.AdListener;
import app.ads.RequestKey;
import app.text.TextHelpers;
import c2.MediatedInterstitial;
import c2.MediationChecker;
import c2.MediationLoadTask;
import c2.MediationManager;
import app.util.BackgroundLooper;
import app.util.Log2;
import app.util.MainThread;
import app.proto.ClickType;
import i2.SourceProto;

/**
 * Manages preloading and showing of an interstitial, optionally through mediation.
 */
public final class InterstitialBuilder {
  /**
   * Both trackers are static and keyed by ad id, so all builders using the same id share one
   * backoff.
   */
  public final static BackoffTracker preloadBackoff = new BackoffTracker();
  public final static BackoffTracker failureBackoff = new BackoffTracker();

  public final boolean useMediation;
  public final InterstitialOptions defaultOptions;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final AdListener adListener;
  public final SourceProto.Source source;
  public final Runnable dismissAction;

  public Activity activity;

  public InterstitialOptions options;

  /**
   * Timestamp of last preload, real time in milliseconds using System.currentTimeMillis().
   */
  public long lastPreloadTime;
  public InterstitialListener listener;
  public MediatedInterstitial mediatedInterstitial;

  /**
   * Flow: INITIALIZED, then LOADING (mediation only), then LOADED, then a SHOWING_* state, then
   * back to INITIALIZED on dismiss. A backoff adds a SCHEDULED_PRELOAD step.
   */
  public int state = INITIALIZED;

  static final int INITIALIZED = 1; // Not preloaded at all
  static final int LOADING = 2; // Trying to load the interstitial
  static final int LOADED = 3; // Loaded, but not showing
  static final int SHOWING_FROM_PRELOAD = 5; // Showing a preloaded interstitial
  static final int SHOWING_UNPRELOADED = 6; // Showing without a preload
  // Showing, scheduled preload when dismissed.
  static final int SHOWING_SCHEDULED_PRELOAD = 7;
  /**
   * A preload is scheduled after a backoff; further calls to preload are ignored.
   */
  static final int SCHEDULED_PRELOAD = 4;

  public InterstitialBuilder(InterstitialOptions options, SourceProto.Source source,
      AdListener adListener, boolean useMediation) {
    this.defaultOptions = options;
    this.options = options;
    this.source = source;
    this.dismissAction = null;
    this.adListener = adListener;
    this.useMediation = useMediation;
  }

  public synchronized void preloadWithContext(Context context) {
    Activity activity = MainThread.findActivity(context);
    Log2.check("InterstitialBuilder used with multiple activities",
        this.activity == null || this.activity == activity);
    this.activity = activity;
    preload();
  }

  /**
   * Preloads the interstitial, unless it is already loaded, loading or showing.
   */
  public void preload() {
    // This is set before the state checks, so onDismissed can tell that preloading was asked for
    // even if this call was ignored.
    preloadRequested = true;
    switch (state) {
      case LOADING:
      case LOADED:
      case SCHEDULED_PRELOAD:
      case SHOWING_SCHEDULED_PRELOAD:
        Log.w("AppBrain", "Interstitial already preloaded, ignoring preload");
        return;
      case SHOWING_FROM_PRELOAD:
      case SHOWING_UNPRELOADED:
        Log.i("AppBrain",
            "Interstitial is showing, preload is scheduled for when interstitial is closed.");
        setState(SHOWING_SCHEDULED_PRELOAD);
        return;
    }
    RequestKey adId = options.adId;
    long remainingPreloadBackoff = preloadBackoff.getRemainingBackoff(adId);
    long remainingFailureBackoff = failureBackoff.getRemainingBackoff(options.adId);
    // The longer of the two backoffs wins. For example, 3 s and 10 s schedule the preload in 10 s.
    long backoff = Math.max(remainingPreloadBackoff, remainingFailureBackoff);
    if (backoff > 0) {
      Log.i("AppBrain", "Scheduling preload in " + (backoff / 1000.0) + " sec.");
      setState(SCHEDULED_PRELOAD);
      // preloadRunnable only acts if the state is still SCHEDULED_PRELOAD. Any setState call
      // cancels it first.
      mainHandler.postDelayed(preloadRunnable, backoff);
      return;
    }

    lastPreloadTime = System.currentTimeMillis();
    adId = InterstitialOptions.validateAdId(options.adId);
    // Options go back to the defaults, dropping analytics that an earlier tryLoadPreloaded
    // appended.
    options = defaultOptions;
    // With mediation the state stays LOADING until the listener reports the result. Otherwise the
    // builder counts as loaded at once.
    if (useMediation && MediationChecker.interstitial.isAvailable(adId)) {
      setState(LOADING);
      resetListener();
      mediatedInterstitial = new MediatedInterstitial(activity, adId,
          MediationManager.get().getMediationConfig(adId, 1), listener);
      BackgroundLooper.LOOPER.post(new MediationLoadTask(mediatedInterstitial));
    } else {
      tryLoadPreloaded(null);
    }
  }

  /**
   * Shows the interstitial. If none is shown, the dismiss action is run on the main thread. The
   * passed activity should be the activity that the interstitial is shown in.
   *
   * @param showSource     Source checked before showing an unmediated interstitial; may be null
   * @param appPopupChance The chance that the offer dialog is tried instead of the app popup or
   *                       the interstitial.
   * @return {@code true} if an interstitial was found, and {@code false} if not
   */
  public synchronized boolean show(Context context, SourceProto.Source showSource,
      double appPopupChance, ClickType clickType) {
    Activity activity = MainThread.findActivity(context);
    Log2.check("InterstitialBuilder used with multiple activities",
        this.activity == null || this.activity == activity);
    this.activity = activity;
    // A show during LOADING or SCHEDULED_PRELOAD returns false instead of waiting.
    if (state == LOADING || state == SCHEDULED_PRELOAD) {
      Log.i("AppBrain", "Interstitial is still preloading.");
      return notShown();
    }
    if (isShowing()) {
      Log.i("AppBrain", "Interstitial is already showing.");
      return notShown();
    }
    RequestKey adId = options.adId;
    long remainingPreloadBackoff = preloadBackoff.getRemainingBackoff(adId);
    long remainingFailureBackoff = failureBackoff.getRemainingBackoff(options.adId);
    long backoff = Math.max(remainingPreloadBackoff, remainingFailureBackoff);
    if (backoff > 0) {
      Log.i("AppBrain", "Interstitial will be ready again in " + (backoff / 1000.0) + " sec.");
      return notShown();
    }
    // This must be read before tryLoadPreloaded changes the state to LOADED.
    final boolean preloaded = state == LOADED;
    if (!preloaded) {
      Log.i("AppBrain", "Interstitial is not yet preloaded. Preloading now.");
      options = defaultOptions;
      // A zero preload time together with the "not_preloaded" tag marks an interstitial loaded at
      // show time.
      lastPreloadTime = 0;
      if (!tryLoadPreloaded("not_preloaded")) {
        return notShown();
      }
    }
    Log2.check("Wrapped listener should always be initialized", listener != null);
    // The ShowLimiter check applies only when there is no mediated interstitial.
    if (!(mediatedInterstitial != null
        || ShowLimiter.Holder.instance.canShow(showSource, lastPreloadTime))) {
      return notShown();
    }
    // The showing state is set under the lock before posting, so another show or preload call sees
    // it at once.
    setState(preloaded ? SHOWING_FROM_PRELOAD : SHOWING_UNPRELOADED);
    MainThread.post(new InterstitialShowTask(activity, showSource != null, options,
        listener, mediatedInterstitial, appPopupChance, clickType));
    return true;
  }

  /**
   * Runs the dismiss action, if any, for a show call that showed nothing.
   */
  private boolean notShown() {
    if (dismissAction != null) {
      MainThread.post(dismissAction);
    }
    return false;
  }

  /**
   * Marks the interstitial loaded without a network load, if the load time limit allows it.
   * extraOption is appended to the custom analytics.
   */
  public boolean tryLoadPreloaded(String extraOption) {
    boolean allowed = ShowLimiter.isAllowed("last_intload_time", source);
    AdListener adListener = this.adListener;
    if (!allowed) {
      // Refused: the builder returns to INITIALIZED and the preload backoff for this id is
      // cleared.
      setState(INITIALIZED);
      resetListener();
      preloadBackoff.clearBackoff(options.adId);
      if (adListener != null) {
        MainThread.post(new LoadFailedTask(this));
      }
      return false;
    }
    setState(LOADED);
    resetListener();
    // An option already in the analytics is not added again. For example, "a=1" plus
    // "not_preloaded" gives "a=1&not_preloaded".
    if (!TextUtils.isEmpty(extraOption)
        && (options.customAnalytics == null || !options.customAnalytics.contains(extraOption))) {
      String analytics = extraOption;
      if (!TextUtils.isEmpty(options.customAnalytics)) {
        analytics = options.customAnalytics + "&" + analytics;
      }
      options = new InterstitialOptions(options, analytics);
    }
    // Starts the preload backoff for this ad id, which preload and show check afterwards.
    preloadBackoff.recordRequest(options.adId);
    if (adListener != null) {
      MainThread.post(new Runnable() {
        @Override
        public void run() {
          adListener.onAdLoaded();
        }
      });
    }
    return true;
  }

  public void setState(int newState) {
    // Every state change cancels a pending scheduled preload.
    mainHandler.removeCallbacks(preloadRunnable);
    this.state = newState;
  }

  public boolean isShowing() {
    return state == SHOWING_FROM_PRELOAD || state == SHOWING_UNPRELOADED
        || state == SHOWING_SCHEDULED_PRELOAD;
  }

  /**
   * Called when the interstitial is dismissed.
   */
  public synchronized boolean onDismissed(AdListener listener) {
    if (listener != this.listener) {
      // old listeners can be ignored
      return false;
    }
    if (!isShowing()) {
      Log2.info("Unexpected state in onInterstitialDismissed: " + TextHelpers.stateName(state));
      return false;
    }
    int previousState = state;
    setState(INITIALIZED);

    // A preload asked for while showing runs now. So does one after an unpreloaded show of a
    // builder that was once preloaded.
    if (previousState == SHOWING_SCHEDULED_PRELOAD) {
      preload();
    } else if (previousState == SHOWING_UNPRELOADED && preloadRequested) {
      Log.w("AppBrain",
          "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
      preload();
    }
    return true;
  }

  public final Runnable preloadRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (InterstitialBuilder.this) {
        if (state != SCHEDULED_PRELOAD) {
          Log2.info("Unexpected state in onScheduledPreload: " + TextHelpers.stateName(state));
          return;
        }
        setState(INITIALIZED);
        preload();
      }
    }
  };
  public boolean preloadRequested;

  /**
   * The new listener makes callbacks from earlier loads stale, because each callback compares
   * itself to builder.listener. The previous mediated interstitial is released.
   */
  public void resetListener() {
    listener = new InterstitialListener(this);
    if (mediatedInterstitial != null) {
      mediatedInterstitial.release();
      mediatedInterstitial = null;
    }
  }
}
