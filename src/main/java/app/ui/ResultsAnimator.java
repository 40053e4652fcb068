package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralnetix.bff.bfffriendshiptest.R;
import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

import java.util.Random;

/*
 * Shows the result score and then plays the heart animations in turn,
 * using handlers to schedule each step.
 */
public final class ResultsAnimator implements Runnable {
  public final Random random;
  public final Handler handler;
  public final ResultsPage page;
  public final int presetScore;
  public boolean pending, flipped;
  public int step, delayMs;

  /**
   * A presetScore of -1 means no preset, and a random score is shown instead.
   */
  public ResultsAnimator(ResultsPage page, int presetScore, Random random, Handler handler) {
    this.page = page;
    this.presetScore = presetScore;
    this.random = random;
    this.handler = handler;
    pending = true;
    delayMs = 700;
    flipped = false;
  }

  @Override
  public void run() {
    // Show the score once, on the first run
    if (pending) {
      if (presetScore != -1) {
        ResultsPage.animateResult(page, presetScore);
      } else {
        // No preset score, so use a random one between 67 and 100
        ResultsPage.animateResult(page, random.nextInt(34) + 67);
      }
      // Cleared so later runs of the heart loop never show the score again.
      pending = false;
    }

    flipped = !flipped;
    // Sides alternate: flipped true picks a left heart step 4 to 6, false a right heart step 1 to
    // 3.
    step = (!flipped) ? (random.nextInt(3) + 1) : (random.nextInt(3) + 4);

    /*
     * Steps 1 to 3 animate the top, middle and bottom hearts of the right side,
     * steps 4 to 6 those of the left side. The sides swap for right-to-left layouts.
     */
    // Animations have not been stopped yet
    if (!page.counterFinished[0]) {
      switch (step) {
        case 1:
          if (page.rightSlideFlag) {
            // A heart still moving is retried after 50 ms; undoing the flip keeps the retry on the
            // same side.
            delayMs = 50;
            flipped = !flipped;
          } else {
            (!page.isRightToLeft ? page.rightTopHeart : page.leftTopHeart).startAnimation(page.rightSlideSet);
            delayMs = 700;
            step++;
          }
          break;
        case 2:
          if (page.rightMiddleSlideFlag) {
            delayMs = 50;
            flipped = !flipped;
          } else {
            (!page.isRightToLeft ? page.rightMiddleHeart : page.leftMiddleHeart).startAnimation(page.rightMiddleSlideSet);
            delayMs = 700;
            step++;
          }
          break;
        case 3:
          if (page.rightFarSlideFlag) {
            delayMs = 50;
            flipped = !flipped;
          } else {
            (!page.isRightToLeft ? page.rightBottomHeart : page.leftBottomHeart).startAnimation(page.rightFarSlideSet);
            delayMs = 700;
            step++;
          }
          break;
        case 4:
          if (page.leftSlideFlag) {
            delayMs = 50;
            flipped = !flipped;
          } else {
            (!page.isRightToLeft ? page.leftTopHeart : page.rightTopHeart).startAnimation(page.leftSlideSet);
            delayMs = 700;
            step++;
          }
          break;
        case 5:
          if (page.leftMiddleSlideFlag) {
            delayMs = 50;
            flipped = !flipped;
          } else {
            (!page.isRightToLeft ? page.leftMiddleHeart : page.rightMiddleHeart).startAnimation(page.leftMiddleSlideSet);
            delayMs = 700;
            step++;
          }
          break;
        case 6:
          if (page.leftFarSlideFlag) {
            delayMs = 50;
            flipped = !flipped;
          } else {
            (!page.isRightToLeft ? page.leftBottomHeart : page.rightBottomHeart).startAnimation(page.leftFarSlideSet);
            delayMs = 700;
            step++;
          }
          break;
      }       // end switch
      // Reposts itself every 700 ms while counterFinished[0] stays false; setting it from outside
      // ends the loop.
      handler.postDelayed(this, delayMs);
    } else {
      // Drops any queued repost of this runnable; this branch does not post it again, so the loop
      // stops here.
      handler.removeCallbacks(this);

      // Play all heart animations at once
      if (!page.isRightToLeft) {
        page.rightTopHeart.startAnimation(page.rightSlideSet);
        page.rightMiddleHeart.startAnimation(page.rightMiddleSlideSet);
        page.rightBottomHeart.startAnimation(page.rightFarSlideSet);
        page.leftTopHeart.startAnimation(page.leftSlideSet);
        page.leftMiddleHeart.startAnimation(page.leftMiddleSlideSet);
        page.leftBottomHeart.startAnimation(page.leftFarSlideSet);
      } else    // Right-to-left user
      {
        // Right-to-left layouts swap the hearts but keep the animation sets, so the motion is
        // mirrored.
        page.leftTopHeart.startAnimation(page.rightSlideSet);
        page.leftMiddleHeart.startAnimation(page.rightMiddleSlideSet);
        page.leftBottomHeart.startAnimation(page.rightFarSlideSet);
        page.rightTopHeart.startAnimation(page.leftSlideSet);
        page.rightMiddleHeart.startAnimation(page.leftMiddleSlideSet);
        page.rightBottomHeart.startAnimation(page.leftFarSlideSet);
      }
      // Reset the flag and continue with the result animations after a short delay
      page.counterFinished[0] = false;
      final boolean[] spotter = new boolean[]{true};
      // The no-argument Handler binds to this thread's looper. Counting from here, the task starts
      // at 1250 ms, the buttons at 3250 ms, the pulse at 3750 ms and the blinking at 4750 ms.
      new Handler().postDelayed(new StartResultAnimationsTask(this, spotter), 1250L);
    }
  }  // end run()

  /**
   * Plays the heart animations again, starts the heart pulse and the blinking of the result page
   */
  public static final class StartResultAnimationsTask implements Runnable {
    private final ResultsAnimator animator;
    private final boolean[] firstRun;

    public StartResultAnimationsTask(final ResultsAnimator animator, final boolean[] firstRun) {
      this.animator = animator;
      this.firstRun = firstRun;
    }

    @Override
    public void run() {
      // On the first run, show the result views after a delay
      if (this.firstRun[0]) {
        // Cleared first so the result views are scheduled only once, even if this task runs again.
        this.firstRun[0] = false;
        new Handler().postDelayed(new ShowResultViewsTask(this), 2000L);
      }
      if (!this.animator.page.isRightToLeft) {
        this.animator.page.rightTopHeart.startAnimation(this.animator.page.rightSlideSet);
        this.animator.page.rightMiddleHeart.startAnimation(this.animator.page.rightMiddleSlideSet);
        this.animator.page.rightBottomHeart.startAnimation(this.animator.page.rightFarSlideSet);
        this.animator.page.leftTopHeart.startAnimation(this.animator.page.leftSlideSet);
        this.animator.page.leftMiddleHeart.startAnimation(this.animator.page.leftMiddleSlideSet);
        this.animator.page.leftBottomHeart.startAnimation(this.animator.page.leftFarSlideSet);
      } else    // Right-to-left user
      {
        this.animator.page.leftTopHeart.startAnimation(this.animator.page.rightSlideSet);
        this.animator.page.leftMiddleHeart.startAnimation(this.animator.page.rightMiddleSlideSet);
        this.animator.page.leftBottomHeart.startAnimation(this.animator.page.rightFarSlideSet);
        this.animator.page.rightTopHeart.startAnimation(this.animator.page.leftSlideSet);
        this.animator.page.rightMiddleHeart.startAnimation(this.animator.page.leftMiddleSlideSet);
        this.animator.page.rightBottomHeart.startAnimation(this.animator.page.leftFarSlideSet);
      }

      // Start the pulsing heart
      final boolean[] pulseFlag = new boolean[]{false};
      final Animation pulseDown = AnimationUtils.loadAnimation(this.animator.page, R.anim.pulse_down);
      final Animation pulseHeart = AnimationUtils.loadAnimation(this.animator.page, R.anim.pulse_heart);
      // Each pulse listener is handed the other animation, tying pulse_down and pulse_heart to
      // each other.
      pulseDown.setAnimationListener(new ResultsStartAnimListener(this.animator.page, pulseHeart));
      pulseHeart.setAnimationListener(new ResultsOnceAnimListener(this.animator.page, pulseFlag, pulseDown));
      final Handler pulseHandler = new Handler();
      final int[] pulseCount = new int[]{0};
      // pulseCount and pulseFlag are arrays so the pulse task and the heart listener can change
      // them in place.
      pulseHandler.postDelayed(
              new RaterPopRunnable(this.animator.page, pulseCount, pulseFlag, pulseDown, pulseHandler),
              2500L);

      // Start the blinking of the hearts
      final Random blinkRandom = new Random();
      final Handler blinkHandler = new Handler();
      // The blinker reposts itself, so from here the hearts keep blinking every 1100 ms unless one
      // is still moving, until the page is destroyed.
      blinkHandler.postDelayed(new ResultsBlinker(this.animator.page, blinkRandom, blinkHandler), 3500L);
    }

    /**
     * Shows the result views
     */
    public static final class ShowResultViewsTask implements Runnable {

      // The runnable that holds the animator instance
      private final StartResultAnimationsTask task;

      public ShowResultViewsTask(final StartResultAnimationsTask task) {
        this.task = task;
      }

      @Override
      public void run() {
        // Runs 2000 ms after the first StartResultAnimationsTask run.
        this.task.animator.page.buttonLayout.setVisibility(View.VISIBLE);
        this.task.animator.page.differentTestButton.setVisibility(View.VISIBLE);
        this.task.animator.page.settingsButton.setVisibility(View.VISIBLE);
      }
    }
  }     // end final class StartResultAnimationsTask
}
