/*
 * Asks for confirmation, and on confirm deletes every checked entry of the selected pair from two
 * places: the in-memory list shown by the adapter and the stored copy, which historyStore reloads
 * and saves once per removed entry. After each removal the pair's count is reset to the highest
 * remaining result, and the result views and shareScore follow it. Cancel only restores the
 * floating buttons. Both paths end with the actions menu shown and the delete button hidden.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnetix.bff.bfffriendshiptest.HistoryLog;
import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.ArrayList;

/**
 * Confirms deletion of selected history entries.
 * Updates the adapter and recomputes the displayed score after removal.
 */
public final class HistoryRemoveClickListener implements View.OnClickListener {

    public final HistoryLog log;
    public final TestListAdapter adapter;

    public HistoryRemoveClickListener(HistoryLog log, TestListAdapter adapter) {
        this.log = log;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(log, R.style.MyDialogTheme);
        final AlertDialog dialog = builder.create();
        String s = log.self.getString(R.string.sureRemove);
        dialog.setMessage(s);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, log.self.getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // size is re-read after every removal, so the loop bound shrinks with the list.
                int size = log.entries.get(log.p1Position).people.get(log.p2Position).people.size();
                for (int i = 0; i < size; i++) {
                    if (log.entries.get(log.p1Position).people.get(log.p2Position).people.get(i).checked) {
                        int sizeBefore = log.entries.get(log.p1Position).people.get(log.p2Position).people.size();
                        log.entries.get(log.p1Position).people.get(log.p2Position).people.remove(i);
                        size = log.entries.get(log.p1Position).people.get(log.p2Position).people.size();

                        // the stored list is in reverse order of the shown one
                        ArrayList<HistoryEntry> entries = log.historyStore.loadEntries(log);
                        // sizeBefore tracks the shrinking list, so successive removals stay
                        // mirrored. With three entries and shown indices 1 and 2 checked, the
                        // first removal takes stored index 1; then the old index 2 slides to 1 and
                        // maps to stored index 0.
                        int lastItem = sizeBefore - 1;
                        // Shown index i maps to stored index sizeBefore - 1 - i. Example: 5 entries,
                        // removing shown index 1 removes stored index 3.
                        entries.get(log.p1Position).people.get(log.p2Position).people.remove(lastItem - i);

                        // This is the highest result among the remaining stored entries, or 0 when
                        // none remain or all are at most 0; for example, results 40, 85 and 60
                        // give 85.
                        int currentCount = 0;
                        for (HistoryEntry person : entries.get(log.p1Position).people.get(log.p2Position).people) {
                            if (person.result > currentCount) {
                                currentCount = person.result;
                            }
                        }
                        entries.get(log.p1Position).people.get(log.p2Position).count = currentCount;
                        log.historyStore.saveEntries(log, entries, 2, true);
                        // An emptied list blanks both result views and hides sharing; shareScore
                        // is left unchanged in that case.
                        if (size == 0) {
                            log.resultText.setText("");
                            log.resultTextBg.setText("");
                            log.shareButton.setVisibility(View.INVISIBLE);
                        } else {
                            log.resultText.setText(String.valueOf(currentCount));
                            log.resultTextBg.setText(String.valueOf(currentCount));
                            log.shareScore = currentCount;
                        }
                        // Steps back so the entry that slid into index i is examined next.
                        i--;
                    }
                }
                // The adapter is notified once, after all removals.
                adapter.notifyDataSetChanged();
                if (!log.actionsMenu.isShown()) {
                    log.actionsMenu.setVisibility(View.VISIBLE);
                    log.actionsMenu.startAnimation(log.growAnimation);
                }
                if (log.deleteFab.isShown()) {
                    log.deleteFab.hide();
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, log.self.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Cancel removes nothing; toggleSelection(true) is called before the buttons are
                // reset, and the dialog is dismissed explicitly.
                log.toggleSelection(true);
                if (!log.actionsMenu.isShown()) {
                    log.actionsMenu.setVisibility(View.VISIBLE);
                    log.actionsMenu.startAnimation(log.growAnimation);
                }
                if (log.deleteFab.isShown()) {
                    log.deleteFab.hide();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
