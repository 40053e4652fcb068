package app.ui;

import android.content.DialogInterface;
import android.util.Log;

/*
 * Resets the visit counter when the rating pop shows up.
 */
public final class RatingShowListener implements DialogInterface.OnShowListener {

  public final RatingDialog host;

  public RatingShowListener(RatingDialog host) {
    this.host = host;
  }

  /*
   * Log that the rating pop is showing and reset the stored visit counter
   */
  @Override
  public void onShow(final DialogInterface dialog) {
    Log.i("newRaterTester007", "Rating Pop is now showing, resetting the visit counter");
    // A fresh editor is taken on each show; apply() writes in the background, so showing the
    // dialog does not wait on disk.
    host.editor = host.prefs.edit();

    // Store the reset visit counter
    host.editor.putInt("bffVisitCounter", 0).apply();
  }
}
