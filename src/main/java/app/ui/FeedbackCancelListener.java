/*
 * Cancel handler for the feedback dialog: it dismisses the AlertDialog given to the constructor
 * and logs the cancel, leaving any typed feedback unsent.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class FeedbackCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public FeedbackCancelListener(AlertDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Log.i("newRaterTester007", "Cancelled from within the feedback log");
    }

}
