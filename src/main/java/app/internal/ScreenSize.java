/*
 * Holds the screen width and height in density-independent pixels, plus the density in dpi, read
 * from the application context's display metrics.
 */
package app.internal;

import android.content.Context;
import android.util.DisplayMetrics;

import app.util.AppContext;

/**
 * Contains a screen size in density independent pixels and the screen density.
 */
public final class ScreenSize {
  public final int width;
  public final int height;
  public final int densityDpi;

  public ScreenSize(int width, int height, int densityDpi) {
    this.width = width;
    this.height = height;
    this.densityDpi = densityDpi;
  }

  public static ScreenSize getCurrent() {
    Context app = AppContext.get();
    DisplayMetrics displayMetrics = app.getResources().getDisplayMetrics();
    float density = displayMetrics.density;
    int realWidth = displayMetrics.widthPixels;
    int realHeight = displayMetrics.heightPixels;
    // Dividing by density and truncating converts pixels to dp; for example, 1080 px at density
    // 2.625 gives 411 dp.
    return new ScreenSize((int) (realWidth / density), (int) (realHeight / density), displayMetrics.densityDpi);
  }
}
