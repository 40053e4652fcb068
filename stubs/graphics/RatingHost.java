// Stand-in for the animated drawable type WorkCompat passes to
// AnimatedStateListDrawable.addTransition (`graphics.RatingHost`): a Drawable that is
// also Animatable. Type only.
package graphics;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class RatingHost extends Drawable implements Animatable {
}
