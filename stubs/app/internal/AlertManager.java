// Stand-in for the SDK's missing web-alert manager `app.internal.AlertManager`, as
// FragmentIdleHandler uses it: the records by key, the alerts on screen, and the alert itself, a
// dialog owned by its activity whose content view shows the alert's message. Its Listener ends the
// alert when the dialog is dismissed.
package app.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.model.AlertData;

import java.util.HashMap;
import java.util.HashSet;

public final class AlertManager {
  public static final HashMap<Object, AlertRecord> entries = new HashMap<>();
  public static final HashSet<AlertFragment> activeAlerts = new HashSet<>();

  private AlertManager() {}

  public static final class AlertRecord {
    public final Object key;

    public AlertRecord(Object key) {
      this.key = key;
    }
  }

  public static final class AlertFragment extends Dialog {
    public final AlertData alert;
    public Listener listener;
    public View contentView;

    public AlertFragment(Activity activity, AlertData alert) {
      super(activity);
      setOwnerActivity(activity);
      this.alert = alert;
      TextView text = new TextView(activity);
      text.setText(alert.message);
      contentView = text;
      setContentView(text);
    }

    public static void show(AlertFragment fragment) {
      fragment.setOnDismissListener(fragment.listener);
      fragment.show();
    }
  }

  public static final class Listener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final AlertData alert;
    public final AlertRecord record;
    public final AlertFragment fragment;

    public Listener(Activity activity, AlertData alert, AlertRecord record, AlertFragment fragment) {
      this.activity = activity;
      this.alert = alert;
      this.record = record;
      this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
      activeAlerts.remove(fragment);
      entries.remove(record.key);
      AlertDialogUtil.closeAlert(alert, false);
    }
  }
}
