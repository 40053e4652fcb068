/*
 * Runs a self-rescheduling handler loop that plays one of the main menu's four star animations
 * about every 7 s. Each run toggles a flag and draws a random step from one of two overlapping
 * ranges; if the chosen animation is still running it retries after 50 ms. The loop ends when the
 * menu's shared one-element destroyed flag is set, and that flag is cleared again on the way out.
 */
package app.ui;

import android.os.Handler;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

import java.util.Random;

/*
 * Plays one of the four star animations of the main menu in turn to catch the user's eye.
 */
public final class MainMenuBlinker implements Runnable {
  public final Random random;
  public final Handler handler;
  public final MainMenu menu;
  /**
   * step is drawn anew at the top of every run, so its value only matters within one run; delay
   * starts at 7000 ms.
   */
  public int step, delay;
  public boolean flip = false;

  public MainMenuBlinker(MainMenu menu, Random random, Handler handler) {
    this.menu = menu;
    this.random = random;
    this.handler = handler;
    step = 0;
    delay = 7000;
    flip = false;
  }

  @Override
  public void run() {
    flip = !flip;
    // The first run turns flip true and draws 2 to 4, the next draws 1 to 3, and so on
    // alternately; nextInt(3) yields 0 to 2.
    step = (!flip) ? (random.nextInt(3) + 1) : (random.nextInt(3) + 2);

    if (!menu.destroyedFlag[0]) {
      switch (step) {
        case 1:
          if (menu.rightAnimRunning) {
            // still running, try again shortly
            delay = 50;
            // Flipping back undoes the toggle at the top, so the retry 50 ms later draws from the
            // same range.
            flip = !flip;
          } else {
            // In right-to-left layouts the stars are mirrored, so the animation set for the right
            // side plays on the left star.
            if (menu.isRightToLeft) {
              menu.leftStar.startAnimation(menu.rightAnimSet);
            } else {
              menu.rightStar.startAnimation(menu.rightAnimSet);
            }
            delay = 7000;
            step++;
          }
          break;
        case 2:
          if (menu.rightMiddleAnimRunning) {
            delay = 50;
            flip = !flip;
          } else {
            if (menu.isRightToLeft) {
              menu.rightMiddleStar.startAnimation(menu.leftMiddleAnimSet);
            } else {
              menu.leftMiddleStar.startAnimation(menu.leftMiddleAnimSet);
            }
            delay = 7000;
            step++;
          }
          break;
        case 3:
          if (menu.leftMiddleAnimRunning) {
            delay = 50;
            flip = !flip;
          } else {
            if (menu.isRightToLeft) {
              menu.leftMiddleStar.startAnimation(menu.rightMiddleAnimSet);
            } else {
              menu.rightMiddleStar.startAnimation(menu.rightMiddleAnimSet);
            }
            delay = 7000;
            step++;
          }
          break;
        case 4:
          if (menu.leftAnimRunning) {
            delay = 50;
            flip = !flip;
          } else {
            if (menu.isRightToLeft) {
              menu.rightStar.startAnimation(menu.leftAnimSet);
            } else {
              menu.leftStar.startAnimation(menu.leftAnimSet);
            }
            delay = 7000;
            step++;
          }
          break;
      }
      handler.postDelayed(this, delay);
    } else {
      // activity is destroyed so remove the callbacks and reset the flag for a later run
      handler.removeCallbacks(this);
      // Clearing the shared flag lets a blinker started later keep running instead of stopping on
      // its first run.
      menu.destroyedFlag[0] = false;
    }
  }
}
