package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for history entry rows.
 * Holds the checkbox and text views of a row.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields start null. The constructor does not look them up, so the creator must assign
     * them.
     */
    public TextView dateText;
    public TextView resultText;
    public TextView resultTextBg;
    public CheckBox checkBox;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
