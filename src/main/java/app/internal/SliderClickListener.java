package app.internal;

import android.view.View;

import com.appbrain.core.m_2;

/**
 * Passes the stored object to m_2.q on every click; the clicked view is not used.
 */
public final class SliderClickListener implements View.OnClickListener {

  public final m_2 manager;

  public SliderClickListener(m_2 manager) {
      this.manager = manager;
  }

  @Override
  public void onClick(View v) {
      m_2.q(manager);
  }
}
