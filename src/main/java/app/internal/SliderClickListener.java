package app.internal;

import android.view.View;

import com.appbrain.core.InterstitialScreen;

/**
 * Passes the stored object to InterstitialScreen.q on every click; the clicked view is not used.
 */
public final class SliderClickListener implements View.OnClickListener {

  public final InterstitialScreen manager;

  public SliderClickListener(InterstitialScreen manager) {
      this.manager = manager;
  }

  @Override
  public void onClick(View v) {
      InterstitialScreen.q(manager);
  }
}
