// Stand-in for the native-ad templates' style holder, which is set on a TemplateView with
// setStyles. Its typeface is the typeface of the template's text.
package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;

public class NativeTemplateStyle {
    public Typeface typeface;
}
