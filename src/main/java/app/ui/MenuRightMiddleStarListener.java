/*
 * Mirrors one MainMenu star animation into the menu's rightMiddleAnimRunning field, so code
 * holding the menu can tell whether it is still in progress.
 */
package app.ui;

import android.view.animation.Animation;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Keeps menu.rightMiddleAnimRunning true while the animation runs; MainMenuBlinker holds off its second star
 * step meanwhile.
 */
public final class MenuRightMiddleStarListener implements Animation.AnimationListener {
  public final MainMenu menu;

  /**
   * The menu must not be null, because the start and end callbacks write through it.
   */
  public MenuRightMiddleStarListener(MainMenu menu) { this.menu = menu; }

  @Override
  public void onAnimationStart(Animation animation) { menu.rightMiddleAnimRunning = true; }

  @Override
  public void onAnimationEnd(Animation animation) { menu.rightMiddleAnimRunning = false; }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
