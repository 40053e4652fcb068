/*
 * Handles an accepting click on an alert. It closes the alert as accepted, maps the alert's click
 * action to an action type, and opens the store page for the alert's package with that type.
 */
package app.internal;

import android.app.Activity;
import android.content.DialogInterface;

import app.model.AlertData;

/**
 * An {@link DialogInterface.OnClickListener} that closes the alert as accepted and hands its package
 * to {@link com.appbrain.core.StorePageOpener}.
 */
public final class MarketClickListener implements DialogInterface.OnClickListener {
  public final Activity activity;
  public final AlertData alertData;

  public MarketClickListener(Activity activity, AlertData alertData) {
    this.alertData = alertData;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AlertData alert = alertData;
    // The alert is closed before the store page opens, so closing happens even if opening fails.
    AlertDialogUtil.closeAlert(alert, true);
    String packageName = alert.packageName;
    int actionType;
    // Click action 0 gives type 1, 1 gives 2, 3 gives 3 and 4 gives 4; 2 or any other value gives
    // 0, which the check below turns into 1.
    switch(alert.clickAction) {
      case 0:
        actionType = 1;
        break;
      case 1:
        actionType = 2;
        break;
      case 3:
        actionType = 3;
        break;
      case 4:
        actionType = 4;
        break;
      case 2:
      default:
        actionType = 0;
        break;
    }
    if (actionType == 0) {
      actionType = 1;
    }
    com.appbrain.core.StorePageOpener.open(activity, packageName, actionType);
  }
}
