// Stand-in for the native-ad templates' TemplateView: a FrameLayout that shows a native ad's
// headline, in the typeface of the styles given with setStyles.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        headlineView.setGravity(Gravity.CENTER);
        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headlineView.setTextColor(0xFF212121);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        headlineView.setPadding(padding, padding, padding, padding);
        headlineView.setBackgroundColor(0xFFDDDDDD);
        addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setStyles(NativeTemplateStyle styles) {
        headlineView.setTypeface(styles.typeface);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is set here, unlike the library's template, which also fills the body,
        // icon, rating, media and call-to-action.
        headlineView.setText(nativeAd.getHeadline());
    }
}
