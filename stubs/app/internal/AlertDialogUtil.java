// Stand-in for the SDK's missing alert bookkeeping `app.internal.AlertDialogUtil`:
// currentAlert is the server alert being presented (an open AlertDialogFragment stays open only
// while it is current); setShown records whether an alert has been shown; closeAlert ends an alert,
// accepted or not: it counts as shown and stops being current.
package app.internal;

import app.model.AlertData;
import app.util.Log2;

import java.util.HashSet;

public final class AlertDialogUtil {
  public static volatile AlertData currentAlert;
  public static final HashSet<Integer> shownIds = new HashSet<>();

  private AlertDialogUtil() {}

  public static void setShown(AlertData alert, boolean shown) {
    synchronized (shownIds) {
      if (shown) {
        shownIds.add(alert.id);
      } else {
        shownIds.remove(alert.id);
      }
    }
  }

  public static void closeAlert(AlertData alert, boolean accepted) {
    setShown(alert, true);
    AlertData current = currentAlert;
    if (current != null && current.id == alert.id) {
      currentAlert = null;
    }
    Log2.info("alert " + alert.id + (accepted ? " accepted" : " closed"));
  }
}
