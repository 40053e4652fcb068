package app.internal;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Gives a ShapeDrawable a top-to-bottom gradient through the given colors, rebuilt at each resize
 * so it spans the full height h.
 */
public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public GradientShaderFactory(int[] colors) {
        this.colors = colors;
    }

    @Override
    public final Shader resize(int w, int h) {
        // Passing null positions spreads the colors evenly, and CLAMP repeats the edge colors
        // outside the gradient.
        return new LinearGradient(0.0F, 0.0F, 0.0F, h, this.colors, null, Shader.TileMode.CLAMP);
    }
}
