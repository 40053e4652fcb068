/*
 * Marks the alert as shown and opens the store page for its package through StorePageOpener, using
 * an action type derived from the alert's clickAction.
 */
package app.internal;

import com.appbrain.core.StorePageOpener;

import app.model.AlertData;

/**
 * Shows an alert.
 */
public final class ShowAlertTask implements Runnable {
  public final AlertData alert;

  public ShowAlertTask(AlertData alert) {
    this.alert = alert;
  }

  @Override
  public void run() {
    AlertData a = alert;
    AlertDialogUtil.setShown(a, true);
    String packageName = a.packageName;
    int action = a.clickAction;
    int actionType;
    // Actions 0 and 1 become 1 and 2, while 3 and 4 keep their values. Action 2 and unknown values
    // give 0, which the call below replaces with 1, so clickAction 2 opens with type 1.
    switch (action) {
      case 0: {
        actionType = 1;
        break;
      }
      case 1: {
        actionType = 2;
        break;
      }
      case 2: {
        actionType = 0;
        break;
      }
      case 3: {
        actionType = 3;
        break;
      }
      case 4: {
        actionType = 4;
        break;
      }
      default: {
        actionType = 0;
        break;
      }
    }
    StorePageOpener.open(null, packageName, actionType != 0 ? actionType : 1);
  }
}
