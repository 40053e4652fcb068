/*
 * Keeps the interstitial screen it was built for and ignores the clicked view, so a single
 * instance can serve several views of that screen.
 */
package app.internal;

import android.view.View;

import com.appbrain.core.InterstitialScreen;

/**
 * Every click calls owner.onScreenClick(), whatever view was clicked.
 */
public final class OwnerClickHandler implements View.OnClickListener {
    public final InterstitialScreen owner;

    public OwnerClickHandler(InterstitialScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.onScreenClick();
    }
}
