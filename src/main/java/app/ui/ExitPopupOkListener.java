/*
 * Confirm handler for the exit popup: it dismisses the popup, moves the whole task to the
 * background rather than finishing it, and clears AdState.exitPending.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

public final class ExitPopupOkListener implements View.OnClickListener {
	public final ExitPopupActivity exitPopup;
	public final Activity activity;

	public ExitPopupOkListener(ExitPopupActivity exitPopup, Activity activity){
		this.exitPopup = exitPopup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		exitPopup.dismissPopup();
		activity.moveTaskToBack(true);
		AdState.exitPending = false;
	}
}
