// Stand-in for the embedded ad SDK's missing dp-to-pixel helper. The density starts as the system
// display's and may be set from a view's resources.
package app.ui;

import android.content.res.Resources;

public final class Dp {
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private Dp() {
    }

    /** Pixels for this many dp, rounded. */
    public static int toPx(float dp) {
        return Math.round(dp * density);
    }
}
