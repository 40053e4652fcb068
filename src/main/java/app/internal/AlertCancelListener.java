package app.internal;

import android.content.DialogInterface;

import app.model.AlertData;

/**
 * An {@link DialogInterface.OnClickListener} that closes the alert without accepting it.
 */
public final class AlertCancelListener implements DialogInterface.OnClickListener {
  public final AlertData data;

  public AlertCancelListener(AlertData data) {
    this.data = data;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // false closes the alert as not accepted. Which button was pressed is not used.
    AlertDialogUtil.closeAlert(data, false);
  }
}
