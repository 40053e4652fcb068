package app.internal;

import android.view.View;

import com.appbrain.core.m_2;

/**
 * Every click calls owner.n(), whatever view was clicked.
 */
public final class OwnerClickHandler implements View.OnClickListener {
    public final m_2 owner;

    public OwnerClickHandler(m_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.n();
    }
}
