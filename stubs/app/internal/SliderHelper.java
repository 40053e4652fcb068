// Stand-in for the SDK's missing slider-alert helpers `app.internal.SliderHelper`, as
// ShowSliderTask uses them: a two-colour background (the second colour while pressed), the
// sliders on screen, a close button listener that removes them and ends the alert, a slider
// listener that accepts the alert (as the alert dialog's positive button does), and a listener
// for the slide-in animation, which needs no action at its end.
package app.internal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.model.AlertData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SliderHelper {
  public static ArrayList<WeakReference<View>> sliderViews;

  private SliderHelper() {}

  public static StateListDrawable createDrawable(int normalColor, int pressedColor) {
    StateListDrawable drawable = new StateListDrawable();
    drawable.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
    drawable.addState(new int[0], new ColorDrawable(normalColor));
    return drawable;
  }

  static void removeSliders() {
    if (sliderViews == null) {
      return;
    }
    for (WeakReference<View> ref : sliderViews) {
      View view = ref.get();
      if (view != null && view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
    }
    sliderViews.clear();
  }

  public static final class SliderCloseListener implements View.OnClickListener {
    public final AlertData alert;

    public SliderCloseListener(AlertData alert) {
      this.alert = alert;
    }

    @Override
    public void onClick(View v) {
      removeSliders();
      AlertDialogUtil.closeAlert(alert, false);
    }
  }

  public static final class SliderAlertClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertData alert;

    public SliderAlertClickListener(Activity activity, AlertData alert) {
      this.activity = activity;
      this.alert = alert;
    }

    @Override
    public void onClick(View v) {
      removeSliders();
      new MarketClickListener(activity, alert).onClick(null, 0);
    }
  }

  public static final class SliderAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
  }
}
