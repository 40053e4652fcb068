/*
 * Adds at most one alert dialog fragment per alert id to an activity, passing the alert as bytes
 * in the fragment arguments under "Alert". It returns early when the activity is gone or pending
 * fragment transactions fail to run.
 */
package app.internal;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.model.AlertData;
import app.util.Log2;
import app.util.MainThread;

/**
 * Task that adds the alert dialog fragment to an activity, unless it is already there.
 */
public final class AlertDialogTask implements Runnable {
  public final Activity activity;
  public final AlertData alertData;

  public AlertDialogTask(Activity activity, AlertData alertData) {
    this.activity = activity;
    this.alertData = alertData;
  }

  @Override
  public void run() {
    if (MainThread.isActivityGone(activity)) {
      return;
    }
    FragmentManager fragmentManager = activity.getFragmentManager();
    try {
      // Make sure the getFragmentByTag below knows about fragments that we added earlier.
      fragmentManager.executePendingTransactions();
    } catch (RuntimeException e) {
      Log2.exception("appalertdialog executept", e);
      return;
    }
    // The tag is a fixed prefix plus the alert id, so a later run for the same id finds the
    // fragment and adds nothing.
    String tag = "appbrain.internal.AppAlertDialogManager" + alertData.id;
    Fragment frag = fragmentManager.findFragmentByTag(tag);
    if (frag == null) {
      Bundle bundle = new Bundle();
      bundle.putByteArray("Alert", alertData.toByteArray());
      frag = new AlertDialogFragment();
      frag.setArguments(bundle);
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(frag, tag);
      try {
        // Allowing state loss lets the add go through after the activity saved its state; an
        // IllegalStateException is swallowed and the dialog is just not shown.
        fragmentTransaction.commitAllowingStateLoss();
      } catch (IllegalStateException e) {
        // Ignored.
      }
    }
  }
}
