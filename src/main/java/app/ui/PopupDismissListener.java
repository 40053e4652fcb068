/*
 * Clears the shared popupShowing flag whenever the popup window is dismissed.
 */
package app.ui;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	@Override
	public void onDismiss() {
		ExitPopupActivity.popupShowing = false;
	}
}
