/*
 * Builds, for each size, a radial gradient centered on the drawable with a radius of half its
 * width, in a partly transparent black that fades out near the edge.
 */
package app.internal;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
  /**
   * Width of the fading.
   */
  public final int fadeRadius;

  public RadialShaderFactory(int fadeRadius) {
    this.fadeRadius = fadeRadius;
  }

  @Override
  public Shader resize(int width, int height) {
    float radius = width / 2f;
    int startAlphaColor = 0x90000000;
    int endAlphaColor = 0x00000000;
    int[] colors = new int[] {startAlphaColor, startAlphaColor, endAlphaColor};
    // The color is solid from the center until fadeRadius pixels before the edge, then fades to
    // transparent; width 200 and fadeRadius 20 give radius 100 and a middle stop of 0.8.
    float[] stops = new float[] { 0f, 1f - fadeRadius / radius, 1f };
    return new RadialGradient(width / 2, height / 2, radius, colors, stops, Shader.TileMode.CLAMP);
  }
}
