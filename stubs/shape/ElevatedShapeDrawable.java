// Stand-in for the Material Components shape drawable with an elevation overlay, as
// Helpers.setParentElevation uses it: a state holding the overlay and the parents' elevation.
// updateElevation() redraws the drawable.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import elevation.ElevationOverlay;

public class ElevatedShapeDrawable extends Drawable {
  public final State state = new State();

  public static final class State {
    public ElevationOverlay overlay;
    public float parentElevation;
  }

  public void updateElevation() {
    invalidateSelf();
  }

  /**
   * Draws nothing, unlike Material's MaterialShapeDrawable, which paints its shape.
   */
  @Override
  public void draw(Canvas canvas) {
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }
}
