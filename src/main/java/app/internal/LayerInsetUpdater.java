/*
 * On each global layout, centres layer 1 of the owner's background on the label. It first makes
 * that layer fully opaque, then sets its insets so that a 300dp square sits on the label's centre
 * inside the background view. Nothing changes while the label has no visible area. The alpha is
 * still set when the background view is not visible, but then the insets are left unchanged.
 */
package app.internal;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.ui.Dp;
import com.appbrain.core.InterstitialScreen;

public final class LayerInsetUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InterstitialScreen owner;
    public final TextView label;

    public LayerInsetUpdater(InterstitialScreen owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onGlobalLayout() {
        Rect labelRectRelativeToScreen = new Rect();
        Point tmp = new Point();
        // Returns false when no part of the label is visible on screen. tmp is not read
        // afterwards.
        if (this.label.getGlobalVisibleRect(labelRectRelativeToScreen, tmp)) {
            int labelCenterX = labelRectRelativeToScreen.centerX();
            int labelCenterY = labelRectRelativeToScreen.centerY();
            InterstitialScreen screen = this.owner;
            final LayerDrawable layerDrawable = screen.background;
            layerDrawable.getDrawable(1).setAlpha(255);
            Rect backgroundRectRelativeToScreen = new Rect();
            tmp = new Point();
            if (screen.backgroundView.getGlobalVisibleRect(backgroundRectRelativeToScreen,
                    tmp)) {
                // centre a 300dp square layer on the label's centre
                int touchX = labelCenterX - tmp.x;
                int touchY = labelCenterY - tmp.y;
                int halfSide = Dp.toPx(300.0f) / 2;
                int offsetTop = touchY - halfSide;
                int offsetLeft = touchX - halfSide;
                int offsetBottom = backgroundRectRelativeToScreen.height() - (touchY + halfSide);
                int offsetRight = backgroundRectRelativeToScreen.width() - (touchX + halfSide);
                layerDrawable.setLayerInset(1, offsetLeft, offsetTop, offsetRight,
                        offsetBottom);
            }
        }
    }
}
