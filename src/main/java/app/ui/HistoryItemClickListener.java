/*
 * Toggles the clicked row's HistoryEntry.checked and its checkbox, then rescans the selected
 * pair's list to switch the floating buttons. Any selection swaps the actions menu for the delete
 * button, and no selection swaps them back.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ralnetix.bff.bfffriendshiptest.HistoryLog;
import com.ralnetix.bff.bfffriendshiptest.R;

/**
 * Handles list item clicks for the history log.
 * Toggles selection on click and switches between list and delete-mode UI.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final HistoryLog log;

    public HistoryItemClickListener(HistoryLog log) {
        this.log = log;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // Assumes the adapter's items are HistoryEntry objects; the cast fails otherwise.
        HistoryEntry entry = (HistoryEntry) adapterView.getAdapter().getItem(position);
        CheckBox checkBox = view.findViewById(R.id.testItemDeleteTestCB);
        if (entry.checked) {
            checkBox.setChecked(false);
            entry.checked = false;
        } else {
            checkBox.setChecked(true);
            entry.checked = true;
        }
        boolean anyChecked = false;
        // Scans every entry of log.entries[p1Position].people[p2Position].people, not just the
        // clicked one, so unchecking one row keeps delete mode while another row stays checked.
        for (HistoryEntry test : log.entries.get(log.p1Position).people.get(log.p2Position).people) {
            if (test.checked) {
                anyChecked = true;
            }
        }
        if (anyChecked) {
            if (log.actionsMenu.isShown()) {
                // An expanded menu is collapsed before it shrinks out.
                if (log.actionsMenu.isExpanded()) {
                    log.actionsMenu.collapse();
                }
                log.actionsMenu.startAnimation(log.shrinkAnimation);
            }
            if (!log.deleteFab.isShown()) {
                log.deleteFab.show();
                log.deleteFab.startAnimation(log.growX2Animation);
            }
        } else {
            if (!log.actionsMenu.isShown()) {
                log.actionsMenu.setVisibility(View.VISIBLE);
                log.actionsMenu.startAnimation(log.growAnimation);
            }
            if (log.deleteFab.isShown()) {
                // shrinkLessAnimation is attached with setAnimation rather than started, then
                // hide() is called.
                log.deleteFab.setAnimation(log.shrinkLessAnimation);
                log.deleteFab.hide();
            }
        }
    }
}
