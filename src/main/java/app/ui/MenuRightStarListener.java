/*
 * Mirrors the right star animation of a MainMenu into its rightAnimRunning field, so code holding
 * the menu can tell whether it is still running.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Keeps menu.rightAnimRunning true while the animation runs; MainMenuBlinker holds off its first star
 * step meanwhile.
 */
public final class MenuRightStarListener implements Animation.AnimationListener {
  public final MainMenu menu;

  /**
   * The menu must not be null, because both callbacks dereference it.
   */
  public MenuRightStarListener(MainMenu menu) { this.menu = menu; }

  @Override
  public void onAnimationStart(Animation animation) { menu.rightAnimRunning = true; }

  @Override
  public void onAnimationEnd(Animation animation) { menu.rightAnimRunning = false; }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
