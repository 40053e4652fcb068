package app.internal;

import android.content.DialogInterface;

import app.model.AlertData;

/**
 * An {@link DialogInterface.OnClickListener} that closes the alert without accepting it.
 */
public final class AlertDismissListener implements DialogInterface.OnClickListener {
  public final AlertData data;

  public AlertDismissListener(AlertData data) {
    this.data = data;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AlertDialogUtil.closeAlert(data, false);
  }
}
