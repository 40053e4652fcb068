package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/*
 * Counts the starts of an animation in a one-element array and, when it ends,
 * starts the given animation on the result layout again while the count is below the limit.
 */
public final class RepeatingAnimListener implements Animation.AnimationListener {

  public final ResultsPage resultsPage;  // Activity instance

  public final int[] counter;   // Number of times the animation has started

  public final int limit; // The number of starts to reach

  public final Animation animation;   // The animation to start again

  /**
   * Constructor
   *
   * @param activity  instance of the current activity
   * @param counter   The array whose value is incremented
   * @param limit     value of the limit
   * @param animation animation to repeat
   */
  public RepeatingAnimListener(final ResultsPage activity,
                               final int counter[],
                               final int limit,
                               final Animation animation) {
    super();
    this.resultsPage = activity;
    // The array is shared by reference, so the count outlives this listener and others holding it
    // see it.
    this.counter = counter;
    this.limit = limit;
    this.animation = animation;
  }

  @Override
  public void onAnimationStart(final Animation animation) {
    // One to the current counter
    this.counter[0]++;
  }

  @Override
  public void onAnimationEnd(final Animation animation) {
    // Animation is ended, so checks to see if it should be started again
    if (this.counter[0] < this.limit) {
      // With limit 3, the layout restarts after the first and second start and stops after the
      // third, provided the restarted animation reports its start here.
      this.resultsPage.resultLayout.startAnimation(this.animation);
    }
  }

  /**
   * Repeats inside one run are not counted.
   */
  @Override
  public void onAnimationRepeat(final Animation animation) {
  }
}
