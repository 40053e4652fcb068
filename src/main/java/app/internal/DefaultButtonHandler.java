package app.internal;

import android.content.Context;
import android.widget.Button;

import app.promo.ButtonHandler;

/**
 * Leaves the button's style unchanged.
 */
public final class DefaultButtonHandler implements ButtonHandler {

    /**
     * Used where the button should keep the look it already has.
     */
    @Override
    public final void applyStyle(Context c, Button v) {
        // No style by default.
    }
}
