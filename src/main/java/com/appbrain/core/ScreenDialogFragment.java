/*
 * Hosts one SDK screen inside a translucent, untitled dialog. onCreateView asks the shared
 * ScreenController to build the screen and wraps the result with padding, and onResume hands
 * control back to the controller. Pause, stop and destroy each try to report the screen as shown.
 * The controller's start time is saved with the instance state so it survives recreation.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainActivity;
import app.util.MainThread;

/**
 * A DialogFragment host for the SDK's screens, such as interstitials and
 * offerwalls.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class ScreenDialogFragment extends DialogFragment implements
    ScreenBase.ScreenHost {
  /**
   * Holds the current screen and its start time; the screen stays null when creation fails, so
   * each callback below checks for null.
   */
  public final ScreenBase.ScreenController controller = new ScreenBase.ScreenController();

  @Override
  public void onDestroy() {
    ScreenBase screen = controller.screen;
    if (screen != null) {
      // reportShown logs at most once and only after isClosed is true, so trying from pause, stop
      // and destroy catches whichever one runs after dismissal.
      ScreenBase.reportShown(screen);
      screen.getName();
      screen.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    ScreenBase screen = controller.screen;
    if (screen != null) {
      ScreenBase.reportShown(screen);
      screen.getName();
      screen.onPause();
    }
    super.onPause();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Replace the view in case padding changed.
    super.onConfigurationChanged(newConfig);

    Dialog dialog = getDialog();
    ScreenBase screen = controller.screen;
    View view = screen == null ? null : screen.getContentView();
    if (dialog != null && view != null) {
      dialog.setContentView(ScreenBase.wrapWithPadding(view));
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // createScreen reads this key on recreate, so the app-popup back-blocking window keeps
    // counting from the first show instead of restarting.
    outState.putLong(ScreenBase.KEY_STARTTIME, controller.startTime);
    ScreenBase screen = controller.screen;
    if (screen != null) {
      screen.saveState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void close() {
    dismissAllowingStateLoss();
  }

  @Override
  public boolean isClosed() {
    // Not being added to an activity counts as closed, which gates reportShown and dismiss.
    return !isAdded();
  }

  @Override
  public boolean isBackAllowed() {
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // With no screen set, resume closes this fragment instead of showing anything.
    controller.resume();
  }

  @Override
  public void onStop() {
    ScreenBase screen = controller.screen;
    if (screen != null) {
      ScreenBase.reportShown(screen);
    }
    super.onStop();
  }

  @Override
  public boolean relaunchIfActivityGone() {
    if (MainThread.isActivityGone(getActivity())) {
      // Returning true makes createScreen give back an empty view instead of building a screen.
      AppBrainActivity.start(getActivity(), getArguments());
      return true;
    }
    return false;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Translucent dialog without a title.
    Dialog dialog =
        new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
          @Override
          public void onBackPressed() {
            // Swallows the press, for example on an app popup within the configured time (default
            // 3000 ms) after it first showed.
            if (!controller.shouldBlockBack()) {
              super.onBackPressed();
            }
          }
        };
    ViewUtil.applyDialogStyle(dialog);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A failed creation still yields an empty View, which gets wrapped too.
    return ScreenBase.wrapWithPadding(controller.createScreen(this, savedInstanceState));
  }
}
