package com.appbrain.core;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.internal.Config;
import app.internal.Prefs;
import app.internal.ScreenEventLogger;
import app.internal.SdkSettings;
import ui.BorderStyle;
import app.ui.Dp;
import app.util.Log2;
import app.util.MainThread;

/**
 * Abstract base class for a screen shown inside a host. Each screen can
 * generate and respond to events and store persistent state.
 */
public abstract class ScreenBase {
  /**
   * A class that controls the current screen and its lifecycle.
   */
  public static final class ScreenController {
    public ScreenHost host;
    public ScreenBase screen;
    public long startTime;

    /**
     * Creates the screen named in the host's arguments and returns its view,
     * or an empty view if no screen could be created. The state is null on the
     * first creation, and the SavedInstanceState on recreates.
     */
    public View createScreen(ScreenHost host, Bundle savedInstanceState) {
      this.host = host;
      // Every failure path logs event 2 with the ad id, leaves screen null and returns an empty
      // view. resume() then closes the host.
      if (!SdkSettings.current.isEnabled()) {
        ScreenEventLogger.log(getAdId(this.host), 2);
        screen = null;
        return new View(this.host.getActivity());
      }

      if (host.relaunchIfActivityGone()) {
        this.screen = null;
        return new View(this.host.getActivity());
      }

      String screenType = host.getArguments().getString("screen");
      ScreenBase newScreen;
      if ("interstitial".equals(screenType)) {
        newScreen = new InterstitialScreen(host);
      } else if ("offerwall".equals(screenType)) {
        newScreen = new OfferwallScreen(host);
      } else if ("app_popup".equals(screenType)) {
        newScreen = new AppPopupScreen(host);
      } else if ("redirect".equals(screenType)) {
        newScreen = new RedirectScreen(host);
      } else {
        newScreen = null;
      }
      screen = newScreen;
      if (screen == null) {
        ScreenEventLogger.log(getAdId(this.host), 2);
        this.screen = null;
        return new View(this.host.getActivity());
      }
      View view = null;
      try {
        // An exception from createView is logged and treated like a null view.
        view = screen.createView(host.getArguments(), savedInstanceState);
      } catch (Exception e) {
        Log2.error("Creating AppBrainScreen", e);
      }
      if (view == null) {
        ScreenEventLogger.log(getAdId(this.host), 2);
        screen = null;
        return new View(this.host.getActivity());
      }

      // Only a first creation starts the clock and logs event 1, so a recreate does not log the
      // open again.
      if (savedInstanceState == null) {
        this.startTime = SystemClock.elapsedRealtime();
        ScreenEventLogger.log(getAdId(host), 1);
      } else {
        // A missing key yields 0, which puts the back-block window in the past.
        startTime = savedInstanceState.getLong(KEY_STARTTIME);
      }

      return view;
    }

    /**
     * Show the current screen. Call this when the parent Activity/DialogFragment
     * resumes.
     */
    public void resume() {
      if (screen == null) {
        Log2.warnIf("Resume AppBrainScreen without screen set while SDK enabled",
            !SdkSettings.current.isEnabled());
        // With no screen there is nothing to show, so the host is closed.
        host.close();
        return;
      }
      screen.getName();
      screen.onShow();
    }

    /**
     * Return if back should be blocked.
     */
    public boolean shouldBlockBack() {
      if (screen != null) {
        if (screen.isBlocking()) {
          return true;
        }
        if (screen.isAppPopup()) {
          // Only block if back button is clicked soon after the ad shows up.
          long now = SystemClock.elapsedRealtime();
          // Elapsed realtime is used on both sides, so wall-clock changes do not move the window.
          // Example: with a start at 10000 ms and a 3000 ms window, back is blocked until 13000
          // ms.
          return now < startTime + Config.getLong(3000, "bbt");
        }
      }
      return false;
    }
  }

  /**
   * Host interface for a ScreenBase, such as a DialogFragment.
   */
  public interface ScreenHost {
    Activity getActivity();

    boolean isBackAllowed();

    boolean relaunchIfActivityGone();

    Bundle getArguments();

    void close();

    boolean isClosed();
  }

  public final ScreenHost host;
  public final ContextThemeWrapper themedContext;
  /**
   * Bundle key under which the host saves the controller's start time.
   */
  static final String KEY_STARTTIME = "StartTime";
  /**
   * Set by reportShown so the shown event is logged once per screen.
   */
  public boolean shown;

  public ScreenBase(ScreenHost host) {
    this.host = host;
    // Screens build their views from this light device-default theme, not the host activity's
    // theme.
    themedContext = new ContextThemeWrapper(host.getActivity(),
        android.R.style.Theme_DeviceDefault_Light);
    getName();
  }

  /**
   * Returns the view to show again after a configuration change, or null.
   */
  public View getContentView() {
    return null;
  }

  /**
   * Save the current screen state to bundle.
   */
  public void saveState(Bundle bundle) {
  }

  public abstract String getName();

  /**
   * Called when the host resumes.
   */
  public void onShow() {
  }

  /**
   * Called when the host is destroyed.
   */
  public void onDestroy() {
  }

  /**
   * Called when the host is paused.
   */
  public void onPause() {
  }

  /**
   * Returns true if the back button should be blocked from exiting the screen. False by default.
   */
  public boolean isBlocking() {
    return false;
  }

  /**
   * Create the view for this instance.
   *
   * @param arguments The current arguments from the host.
   * @param savedInstanceState The current state saved through saveState.
   */
  public abstract View createView(Bundle arguments, Bundle savedInstanceState);

  /**
   * Returns true if it's an ad shown from appPopup.
   */
  public boolean isAppPopup() {
    return this instanceof AppPopupScreen;
  }

  public final Activity getHostActivity() {
    return host.getActivity();
  }

  /**
   * Closes the screen.
   */
  public void dismiss() {
    // Skipped when the host is already closed, so it is never dismissed twice.
    if (!isHostClosed()) {
      // Call dismiss only if it's not already dismissing.
      host.close();
    }
  }

  public final boolean isHostClosed() {
    return host.isClosed();
  }

  /**
   * Wraps the specified view in a RelativeLayout with padding around it.
   * Usage:
   *
   * <code>setContentView(wrapWithPadding(myView))</code>
   */
  public static RelativeLayout wrapWithPadding(View v) {
    View outerLayout = null;

    v.setMinimumWidth(Dp.toPx(288));
    v.getContext();
    int stylePresetValue = Prefs.get().borderStyle;
    // Styles 0 and 1 draw no border frame.
    if (stylePresetValue != 0 && stylePresetValue != 1) {
      v.getContext();
      int color = Prefs.get().borderColor;
      // The content gets margins equal to the stroke width so the border does not overlap it. The
      // corner radius is a quarter of that width: an 8 px border gives a 2 px radius.
      int borderWidth = Dp.toPx(BorderStyle.getWidth(stylePresetValue));
      FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      rl.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
      GradientDrawable border = new GradientDrawable();
      border.setStroke(borderWidth, color);
      border.setCornerRadius(borderWidth / 4f);
      FrameLayout outerFrameLayout = new FrameLayout(v.getContext());
      outerFrameLayout.setBackground(border);
      outerFrameLayout.addView(v, rl);
      outerLayout = outerFrameLayout;
    }

    if (outerLayout != null) {
      v = outerLayout;
    } else {
      // Without a border frame, the view's own background is rounded instead. A LayerDrawable's
      // first layer is used, and a plain color becomes a GradientDrawable of the same color, since
      // only a GradientDrawable can have its corner radius set.
      Drawable background = v.getBackground();
      if (background instanceof LayerDrawable) {
        LayerDrawable layerDrawable = ((LayerDrawable) background);
        if (layerDrawable.getNumberOfLayers() > 0) {
          background = layerDrawable.getDrawable(0);
        }
      }

      if (background instanceof ColorDrawable) {
        GradientDrawable solidBackground = new GradientDrawable();
        solidBackground.setColor(((ColorDrawable) background).getColor());
        v.setBackground(solidBackground);
        background = solidBackground;
      }

      if (background instanceof GradientDrawable) {
        // Slightly round our border.
        ((GradientDrawable) background).setCornerRadius(Dp.toPx(2));
      }
    }

    int paddingDp;
    // Example: a phone whose smallest width is 360 dp gets 16 dp of padding, and one at 320 dp
    // gets 8 dp.
    if (MainThread.isLargeScreen(v.getContext())) {
      // Tablets have a general padding of 32
      paddingDp = 32;
    } else {
      // Phones have a padding of 8 or 16 depending on whether it's a big one.
      if (v.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360) {
        paddingDp = 16;
      } else {
        paddingDp = 8;
      }
    }
    int paddingPx = Dp.toPx(paddingDp);

    RelativeLayout outer = ViewUtil.wrap(v, null);
    outer.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    return outer;
  }

  /**
   * Logs that the screen was shown, once, after its host has closed.
   */
  public static void reportShown(ScreenBase screen) {
    if (!screen.shown && screen.isHostClosed()) {
      screen.shown = true;
      ScreenEventLogger.log(getAdId(screen.host), 3);
    }
  }

  public static int getAdId(ScreenHost host) {
    // Returns -1 when the arguments carry no ad id.
    return host.getArguments().getInt("aid", -1);
  }
}
