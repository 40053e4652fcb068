/*
 * Backs an outer list in which each row is one HistoryEntry. The entry's title heads the row, and
 * a nested ListView, filled by NameListAdapter from entry.people, lists the related names. Tapping
 * a nested item opens HistoryLog through goToHistoryLog, passing the row index and the nested
 * index in a Bundle and sliding in the direction set by backwards. getView measures every nested
 * item and sets the nested list's height to their sum plus dividers, so the list is laid out at
 * full length inside its row.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetix.bff.bfffriendshiptest.HistoryLog;
import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.ArrayList;

public final class HistoryListAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<HistoryEntry> entries;
    public final Activity activity;
    /**
     * Selects the reversed slide animations for HistoryLog, and is also passed on to each
     * NameListAdapter.
     */
    public final boolean backwards;

    public HistoryListAdapter(Context context, Activity activity,
                              ArrayList<HistoryEntry> entries,
                              boolean backwards) {
        this.backwards = backwards;
        this.activity = activity;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they change if entries is reordered.
        return position;
    }

    /**
     * enterAnim and exitAnim are applied after startActivity so they affect this transition.
     */
    public static void goToHistoryLog(HistoryListAdapter adapter, int enterAnim, int exitAnim, Bundle bundle) {
        Log.i("Openappads.....CustomHistListAdapter..: ", "Got to the goToNewActivity inside the custHistListAdapter");
        Intent intent = new Intent(adapter.context, HistoryLog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // CLEAR_TOP reuses an existing HistoryLog in the task and finishes whatever sits above it,
        // instead of stacking a copy. NEW_TASK lets startActivity run from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
        adapter.activity.overridePendingTransition(enterAnim, exitAnim); //transition animation

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled row view is reused as it is, so every child below must be fully reset for the
        // new entry.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_hist_item, parent, false);
        }

        // Get current history entry
        final HistoryEntry entry = (HistoryEntry) getItem(position);

        // Load the font for the name heading
        Typeface slabFont = Typeface.createFromAsset(this.context.getAssets(), "font/slab.otf");

        TextView textView = convertView.findViewById(R.id.histNameTV);
        textView.setTypeface(slabFont);
        ListView lv = convertView.findViewById(R.id.histTestsLV);

        // The title ends in " & ", so an entry titled "A" reads "A & ", and the nested list
        // supplies the other names.
        textView.setText(entry.title + " & ");
        //now need to fill the listview with names etc!
        NameListAdapter adapter = new NameListAdapter(context, activity, position, entry.people, backwards);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position2, long id2) {
                Log.i("Openappads......CustomHistListAdapter....:", "got to the onItemClick inside of customHistListAdapter setting wentToHistoryLog to true now");

                int startActivityAnim;
                int finishActivityAnim;

                Bundle bundleToHistLog = new Bundle();
                // position is the outer row, captured from getView, while position2 is the tapped
                // item inside entry.people; HistoryLog receives both.
                bundleToHistLog.putInt("p1PositionExtra",position);
                bundleToHistLog.putInt("p2PositionExtra",position2);

                if(!backwards) {
                    startActivityAnim = R.anim.slide_in;
                    finishActivityAnim = R.anim.slide_out;
                }
                else{
                    startActivityAnim = R.anim.slide_in_back;
                    finishActivityAnim = R.anim.slide_out_back;
                }
                goToHistoryLog(HistoryListAdapter.this, startActivityAnim, finishActivityAnim,
                        bundleToHistLog);
            }
        });
        adapter.notifyDataSetChanged();
        lv.setAdapter(adapter);
        // size the list view to the total height of its items
        Adapter listAdapter = lv.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            // UNSPECIFIED mode lets each item report its natural size; the list's current width
            // only fills the spec's size field.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.UNSPECIFIED);
            View listItem = null;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // The previous item view is passed back as convertView, so the adapter can reuse
                // one view for every measurement.
                listItem = listAdapter.getView(i, listItem, lv);
                if (i == 0) {
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            // Example: three items measuring 40, 50 and 60 px with a 2 px divider give 150 + 2 × 2
            // = 154 px.
            params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1));
            lv.setLayoutParams(params);
            lv.requestLayout();
        }
        return convertView;
    }
}
