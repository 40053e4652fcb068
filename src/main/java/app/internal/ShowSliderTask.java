/*
 * Adds a bar at the bottom of an activity's content FrameLayout that shows the alert message and a
 * "×" close control, colored by the alert's theme. It stops if the activity is finishing, the
 * content view is not a FrameLayout, or a child already carries the slider tag, so there is at
 * most one slider per content view. The bar is tracked by weak reference in
 * SliderHelper.sliderViews and can slide up into place.
 */
package app.internal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.AlertData;
import app.ui.Dp;
import app.util.PlatformHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows an alert as a slider.
 */
public final class ShowSliderTask implements Runnable {
  public final Activity activity;
  public final AlertData alert;
  public final boolean animate;

  public ShowSliderTask(Activity activity, AlertData alert, boolean animate) {
    this.activity = activity;
    this.alert = alert;
    this.animate = animate;
  }

  @Override
  public void run() {
    Activity a = activity;
    if (a.isFinishing()) {
      return;
    }
    View view = a.findViewById(android.R.id.content);
    // Anything other than a FrameLayout, including a missing view, makes content null and ends the
    // task.
    ViewGroup content = view instanceof FrameLayout ? (FrameLayout) view : null;
    if (content == null) {
      return;
    }
    boolean hasSlider = false;
    // Looks for the same tag the new bar is given below, which marks a slider added by an earlier
    // run.
    for (int i = 0; i < content.getChildCount(); i++) {
      Object tag = content.getChildAt(i).getTag();
      if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
        hasSlider = true;
        break;
      }
    }
    if (hasSlider) {
      // There already is a slider view.
      return;
    }
    int bgColorStart, bgColorEnd, textColor;
    // Theme 0 is white text on a dark translucent gradient and theme 1 is black text on a light
    // one. Any other theme leaves text and background fully transparent. The 0xCC alpha is 204 of
    // 255, about 80% opacity.
    switch (alert.theme) {
      case 0: {
        textColor = Color.WHITE;
        bgColorStart = 0xCC000000;
        bgColorEnd = 0xCC444444;
        break;
      }
      case 1: {
        textColor = Color.BLACK;
        bgColorStart = 0xCCFFFFFF;
        bgColorEnd = 0xCCBBBBBB;
        break;
      }
      default: {
        textColor = Color.TRANSPARENT;
        bgColorStart = Color.TRANSPARENT;
        bgColorEnd = Color.TRANSPARENT;
        break;
      }
    }
    // 50 dp in pixels serves as the bar's minimum height and as the close control's width, giving
    // it a square touch area at that height.
    int height = Dp.toPx(50);
    TextView textView = new TextView(a);
    int padding = Dp.toPx(16);
    int paddingVertical = Dp.toPx(4);
    textView.setPadding(padding, paddingVertical, padding, paddingVertical);
    textView.setText(alert.message);
    textView.setTextColor(textColor);
    TextView crossText = new TextView(a);
    crossText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
    crossText.setTextColor(textColor);
    PlatformHelper.getInstance();
    // The close control pairs transparent with the theme's end color in its state drawable, while
    // the bar itself uses the start and end colors.
    StateListDrawable drawable = SliderHelper.createDrawable(Color.TRANSPARENT, bgColorEnd);
    crossText.setBackground(drawable);
    crossText.setGravity(Gravity.CENTER);
    crossText.setText("\u00d7");
    crossText.setOnClickListener(new SliderHelper.SliderCloseListener(alert));
    LinearLayout linearLayout = new LinearLayout(a);
    linearLayout.setTag("appbrain.internal.AppAlertSliderManager");
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    PlatformHelper.getInstance();
    StateListDrawable d = SliderHelper.createDrawable(bgColorStart, bgColorEnd);
    linearLayout.setBackground(d);
    linearLayout.setBaselineAligned(false);
    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
    linearLayout.setMinimumHeight(height);
    // Zero width with weight 1 lets the message take all the width left beside the close control.
    linearLayout.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    linearLayout.addView(crossText, new LinearLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT));
    // Only two-button alerts make the whole bar clickable; other alerts can only be closed with
    // the "×".
    if (alert.hasTwoButtons()) {
      linearLayout.setOnClickListener(new SliderHelper.SliderAlertClickListener(a, alert));
    }
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.BOTTOM;
    content.addView(linearLayout, params);
    // The shared list is created on first use. Weak references let views from finished activities
    // be garbage-collected.
    if (SliderHelper.sliderViews == null) {
      SliderHelper.sliderViews = new ArrayList<>();
    }
    SliderHelper.sliderViews.add(new WeakReference<View>(linearLayout));
    if (animate) {
      // Moves the bar from one full height of itself below its spot up into place over 200 ms.
      TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
      translate.setDuration(200);
      translate.setAnimationListener(new SliderHelper.SliderAnimationListener());
      linearLayout.startAnimation(translate);
    }
  }
}
