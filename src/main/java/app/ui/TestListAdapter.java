/*
 * Adapts a list of test-result HistoryEntry items into rows that show the date, the result and a
 * checkbox bound to each entry's checked flag. Views are recycled through a holder kept in the
 * row's tag.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.ArrayList;
import java.util.Collections;

public final class TestListAdapter extends BaseAdapter{
	public final Context context;
	public final ArrayList<HistoryEntry> tests;

	public TestListAdapter(Context ctx, ArrayList<HistoryEntry> tests){
		this.context = ctx;
		// Reverses the caller's list in place, so the last entry shows first and the caller sees
		// the new order too.
		Collections.reverse(tests);
		this.tests = tests;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return tests != null ? tests.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tests != null ? tests.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HistoryViewHolder vHolder;

		// A recycled view already has its holder and fonts; only new rows inflate the layout, load
		// the two fonts and look up the views.
		if (view != null) {
			vHolder = (HistoryViewHolder) view.getTag();
		}else {
			Context ctx = this.context;
			Typeface font_sniggle = Typeface.createFromAsset(ctx.getAssets(), "font/sniggleshero.otf");
			Typeface font_sniggle_thin = Typeface.createFromAsset(ctx.getAssets(), "font/sniggles.otf");
			view = View.inflate(ctx, R.layout.custom_test_item, null);
			vHolder = new HistoryViewHolder(view);
			vHolder.checkBox = view.findViewById(R.id.testItemDeleteTestCB);
			vHolder.dateText = view.findViewById(R.id.testDateTV);
			vHolder.dateText.setTypeface(font_sniggle);
			vHolder.resultText = view.findViewById(R.id.testItemResultTV);
			vHolder.resultTextBg = view.findViewById(R.id.testItemResultTVBG);
			vHolder.resultText.setTypeface(font_sniggle_thin);
			vHolder.resultTextBg.setTypeface(font_sniggle_thin);
			view.setTag(vHolder);
		}

		HistoryEntry entry = (HistoryEntry) getItem(position);

		// Every bind sets all four views, because a recycled row still shows the last entry's
		// values. For a result of 7, both the text and its background text read 7.
		vHolder.dateText.setText(entry.date);
		vHolder.checkBox.setChecked(entry.checked);
		vHolder.resultText.setText(String.valueOf(entry.result));
		vHolder.resultTextBg.setText(String.valueOf(entry.result));

		return view;
	}
}
