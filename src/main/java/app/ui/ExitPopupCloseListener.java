/*
 * Click handler for the exit popup's close control; it only dismisses the popup and leaves the app
 * running.
 */
package app.ui;

import android.view.View;

public final class ExitPopupCloseListener implements View.OnClickListener {
	public final ExitPopupActivity exitPopup;

	public ExitPopupCloseListener(ExitPopupActivity exitPopup){
		this.exitPopup = exitPopup;
	}

	@Override
	public void onClick(View v) {
		exitPopup.dismissPopup();
	}
}
