// Stand-in for the view-compat elevation getter (`view.ViewHelper`): the view's own
// elevation.
package view;

import android.view.View;

public final class ViewHelper {
  private ViewHelper() {}

  public static float getElevation(View view) {
    return view.getElevation();
  }
}
