/*
 * Runs a self-rescheduling handler loop that slides one of the six result-page hearts about every
 * 1100 ms. Runs alternate between the right-side steps 1 to 3 and the left-side steps 4 to 6. A
 * heart whose slide flag shows it is still moving is retried after 50 ms on the same side. The
 * loop stops once the page reports it is destroyed, simply by not posting again.
 */
package app.ui;

import android.os.Handler;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

import java.util.Random;

/*
 * Plays one of the six heart animations of the result page in turn to catch the user's eye.
 */
public final class ResultsBlinker implements Runnable {
  public final Random random;
  public final Handler handler;
  public final ResultsPage page;
  public int step, delay;
  public boolean flip;

  public ResultsBlinker(ResultsPage page, Random random, Handler handler) {
    this.page = page;
    this.random = random;
    this.handler = handler;
    step = 0;
    delay = 1100;
    flip = false;
  }

  @Override
  public void run() {
    // Returning without reposting is the only way this loop ends; pending callbacks are not
    // removed here.
    if (page.isDestroyed()) {
      return;
    }
    flip = !flip;
    // The first run turns flip true and draws 4 to 6, the left side; the next draws 1 to 3.
    // Example: nextInt(3) returning 2 on a flipped run gives step 6.
    step = (!flip) ? (random.nextInt(3) + 1) : (random.nextInt(3) + 4);

    // The runnable reposts itself after every run until the page is destroyed.
    switch (step) {
      case 1:
        if (page.rightSlideFlag) {
          // still running, try again shortly
          delay = 50;
          // Undoing the toggle keeps the next try, 50 ms later, on the same side.
          flip = !flip;
        } else {
          (!page.isRightToLeft ? page.rightTopHeart : page.leftTopHeart).startAnimation(page.rightSlideSet);
          delay = 1100;
          step++;
        }
        break;
      case 2:
        if (page.rightMiddleSlideFlag) {
          delay = 50;
          flip = !flip;
        } else {
          (!page.isRightToLeft ? page.rightMiddleHeart : page.leftMiddleHeart).startAnimation(page.rightMiddleSlideSet);
          delay = 1100;
          step++;
        }
        break;
      case 3:
        if (page.rightFarSlideFlag) {
          delay = 50;
          flip = !flip;
        } else {
          (!page.isRightToLeft ? page.rightBottomHeart : page.leftBottomHeart).startAnimation(page.rightFarSlideSet);
          delay = 1100;
          step++;
        }
        break;
      case 4:
        if (page.leftSlideFlag) {
          delay = 50;
          flip = !flip;
        } else {
          (!page.isRightToLeft ? page.leftTopHeart : page.rightTopHeart).startAnimation(page.leftSlideSet);
          delay = 1100;
          step++;
        }
        break;
      case 5:
        if (page.leftMiddleSlideFlag) {
          delay = 50;
          flip = !flip;
        } else {
          (!page.isRightToLeft ? page.leftMiddleHeart : page.rightMiddleHeart).startAnimation(page.leftMiddleSlideSet);
          delay = 1100;
          step++;
        }
        break;
      case 6:
        if (page.leftFarSlideFlag) {
          delay = 50;
          flip = !flip;
        } else {
          (!page.isRightToLeft ? page.leftBottomHeart : page.rightBottomHeart).startAnimation(page.leftFarSlideSet);
          delay = 1100;
          step++;
        }
        break;
    }
    // Schedule the next step
    handler.postDelayed(this, delay);
  }
}
