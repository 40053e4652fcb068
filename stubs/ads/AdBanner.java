// Stand-in for the embedded ad SDK's missing banner view: a FrameLayout, its creative sizes (the
// constant at ordinal 3 is ten times LARGE, in effect as large as the parent allows), the host a
// BannerController works for (the banner's own view group), and setting a measured size.
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appbrain.core.ScreenListener;

public class AdBanner extends FrameLayout {
    public AdBanner(Context context) {
        super(context);
    }

    public enum CreativeSize {
        STANDARD,
        LARGE,
        RESPONSIVE,
        MATCH_PARENT
    }

    /** Measures the view's children to the given specs and, for a banner, sets its own size. */
    public static void applyMeasuredDimension(ViewGroup view, int widthSpec, int heightSpec) {
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).measure(widthSpec, heightSpec);
        }
        if (view instanceof AdBanner) {
            ((AdBanner) view).setMeasuredDimension(View.MeasureSpec.getSize(widthSpec),
                    View.MeasureSpec.getSize(heightSpec));
        }
    }

    /** What a banner controller works on: the banner's view group. */
    public static class Host implements ScreenListener.Callback {
        public final ViewGroup view;

        public Host(ViewGroup view) {
            this.view = view;
        }

        public Context getContext() {
            return view.getContext();
        }

        public boolean isInEditMode() {
            return view.isInEditMode();
        }

        public boolean isVisible() {
            return view.isShown();
        }
    }
}
