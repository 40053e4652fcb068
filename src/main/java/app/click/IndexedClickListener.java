/*
 * Routes View clicks to a MainMenu handler chosen by the index fixed at construction: index 1
 * calls query with the clicked view, and every other index does nothing.
 */
package app.click;

import android.view.View;

import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * One click listener for several MainMenu handlers, picked by index (1 = the title's query).
 */
public final class IndexedClickListener implements View.OnClickListener {
	public final int index;
	public final MainMenu menu;

	public IndexedClickListener(int index, MainMenu menu) {
		this.index = index;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		switch (index) {
			case 1:
				menu.query(v);
				break;
		}
	}
}
