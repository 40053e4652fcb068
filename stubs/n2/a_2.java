// Stand-in for the native-ad templates' style holder, which the app reaches under the shrunk name
// n2.a_2 (it is set on a TemplateView with setStyles). Field a is the typeface of the template's text.
package n2;

import android.graphics.Typeface;

public class a_2 {
    public Typeface a;
}
