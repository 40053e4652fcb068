package app.work;

import android.graphics.drawable.AnimatedStateListDrawable;
import android.os.PersistableBundle;

import com.ralnetix.bff.bfffriendshiptest.R;

import graphics.RatingHost;

public final class WorkCompat {

  /**
   * Returns the work spec id stored in the given extras.
   */
  public static String getWorkSpecId(PersistableBundle extras) {
    // Returns null when the extras hold no "EXTRA_WORK_SPEC_ID" entry.
    return extras.getString("EXTRA_WORK_SPEC_ID");
  }

  /**
   * Adds the checked-to-unchecked transition to the given state list drawable.
   */
  public static void addCheckedTransition(AnimatedStateListDrawable drawable,
                                          RatingHost indicator) {
    // The transition is not reversible, so the indicator plays only when going from checked to
    // unchecked.
    drawable.addTransition(R.id.checked, R.id.unchecked, indicator, false);
  }
}
