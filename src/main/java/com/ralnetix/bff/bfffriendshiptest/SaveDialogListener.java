package com.ralnetix.bff.bfffriendshiptest;

import android.content.DialogInterface;
import android.os.Handler;

// Saves the result, then leaves for the names input page after a short delay
public final class SaveDialogListener implements DialogInterface.OnClickListener {
    public final ResultsPage resultsPage;

    public SaveDialogListener(ResultsPage resultsPage) {
        this.resultsPage = resultsPage;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.resultsPage.saveResult();
        // 1250 ms matches rpHist; the isLeaving guard in goToNamesInput makes a second Back during
        // the wait harmless.
        new Handler().postDelayed(new DelayedExitRunnable(this), 1250);
    }
}
