/*
 * Shape drawable that first paints its oval and then strokes two diagonal lines across it with its
 * own paint. The lines form an X inset from the shape's bounds.
 */
package app.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Draws a cross in an oval.
 */
public final class CrossDrawable extends ShapeDrawable {
    public final Paint paint;

    public CrossDrawable(OvalShape s, Paint p) {
        super(s);
        this.paint = p;
    }

    @Override
    public final void onDraw(Shape shape, Canvas canvas, Paint p) {
        // The oval is painted first so the cross lines land on top of it.
        super.onDraw(shape, canvas, p);
        float width = shape.getWidth();
        float height = shape.getHeight();
        // Keep a 30% margin on each side of the cross.
        int left = (int) (width * 0.3f);
        int right = (int) width - left;
        int top = (int) (height * 0.3f);
        int bottom = (int) height - top;
        // For a 100 by 60 shape, left is 30, right 70, top 18 and bottom 42. The lines run from
        // 30,18 to 70,42 and from 30,42 to 70,18.
        canvas.drawLine(left, top, right, bottom, paint);
        canvas.drawLine(left, bottom, right, top, paint);
    }
}
