/*
 * Delayed exit after a save from the dialog: moves the results page to names input, then clears
 * its dialog-showing flag.
 */
package com.ralnetix.bff.bfffriendshiptest;

public final class DelayedExitRunnable implements Runnable {
    public final SaveDialogListener listener;

    public DelayedExitRunnable(SaveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.resultsPage.goToNamesInput();
        listener.resultsPage.isDialogShowing = false;
    }
}
