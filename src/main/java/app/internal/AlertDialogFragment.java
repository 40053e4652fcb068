/*
 * Builds a dialog from an AlertData serialized in the "Alert" argument. Two-button alerts get a
 * cancel button and a button handled by MarketClickListener, and other alerts get one neutral
 * button. Empty texts fall back to the platform OK and Cancel labels. On resume the dialog
 * dismisses itself unless AlertDialogUtil.currentAlert has the same id, and canceling marks the
 * alert as not shown.
 */
package app.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import app.model.AlertData;
import app.proto.ProtoMessage;
import app.proto.ProtoParseException;

/**
 * Shown when an alert should be displayed.
 */
public final class AlertDialogFragment extends DialogFragment {
  public static final int REQUEST_CODE = 0;

  public AlertData alert;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    try {
      alert = (AlertData) ProtoMessage.parseFrom(AlertData.DEFAULT_INSTANCE,
          getArguments().getByteArray("Alert"));
    } catch (ProtoParseException e) {
      // The alert stays unset.
    }
    Activity activity = getActivity();
    AlertData a = alert;
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(a.message);
    if (a.hasTwoButtons()) {
      // TextUtils.isEmpty covers both null and "" texts, so either one falls back to the platform
      // Cancel label.
      String c = !TextUtils.isEmpty(a.negativeText) ? a.negativeText :
          activity.getString(android.R.string.cancel);
      builder.setNegativeButton(c, new AlertCancelListener(a));
      String o = !TextUtils.isEmpty(a.positiveText) ? a.positiveText :
          activity.getString(android.R.string.ok);
      builder.setPositiveButton(o, new MarketClickListener(activity, a));
    } else {
      String o = !TextUtils.isEmpty(a.positiveText) ? a.positiveText :
          activity.getString(android.R.string.ok);
      builder.setNeutralButton(o, new AlertDismissListener(a));
    }
    return builder.create();
  }

  @Override
  public void onResume() {
    super.onResume();
    AlertData current = AlertDialogUtil.currentAlert;
    // Dismisses when no alert is current or when the current alert's id differs from this one.
    boolean shouldBeDismissed = !(current != null && current.id == alert.id);
    if (shouldBeDismissed) {
      dismiss();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // DialogFragment calls onCancel for a back press or a touch outside, so the alert is recorded
    // as no longer shown.
    AlertDialogUtil.setShown(alert, false);
  }
}
