package com.appbrain.core;

import android.content.Context;
import android.widget.Button;

import app.internal.ClickOpenListener;
import app.promo.ButtonHandler;

/**
 * {@link ButtonHandler} which sets a {@link ClickOpenListener} on the button.
 */
public final class ButtonBinder implements ButtonHandler {
  /**
   * Shared stateless instance; each bind creates its own listener for that button.
   */
  public static final ButtonBinder INSTANCE = new ButtonBinder();

  @Override
  public final void applyStyle(Context context, Button button) {
    button.setOnClickListener(new ClickOpenListener(context));
  }
}
