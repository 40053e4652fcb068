/*
 * Lists the people stored under one player, one row per HistoryEntry name. Tapping a name opens
 * HistoryLog with the player index and row index as extras. The delete button asks for
 * confirmation, then removes that person from the list saved in SharedPreferences, drops the
 * player entry once its people are gone, and restarts HistoryList so the screen is rebuilt from
 * storage.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralnetix.bff.bfffriendshiptest.HistoryList;
import com.ralnetix.bff.bfffriendshiptest.HistoryLog;
import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.ArrayList;

public final class NameListAdapter extends BaseAdapter {
	public final Context context;
	/**
	 * Index of this player's entry in the stored list; row positions index that entry's people
	 * list.
	 */
	public final int playerPosition;
	public final ArrayList<HistoryEntry> names;
	public final Activity activity;
	public final boolean backwards;

	/**
	 * @param activity Current activity instance
	 * @param position Current player position in history array
	 */

	public NameListAdapter(Context ctx, Activity activity, int position,
					ArrayList<HistoryEntry> names, boolean backwards){
		this.backwards = backwards;
		this.activity = activity;
		this.playerPosition = position;
		this.context = ctx;
		this.names = names;
	}

	/**
	 * Starts HistoryLog with the given extras, then sets its transition; overridePendingTransition
	 * must follow startActivity to apply to that launch. NEW_TASK lets a non-Activity context
	 * start it, and CLEAR_TOP finishes anything above an existing HistoryLog.
	 */
	public static void startHistoryWithTransition(NameListAdapter adapter, int enterAnim, int exitAnim, Bundle extras) {
		Context context = adapter.context;
		Intent history = new Intent(context, HistoryLog.class);
		history.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		history.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		history.putExtras(extras);
		context.startActivity(history);
		adapter.activity.overridePendingTransition(enterAnim, exitAnim);
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// A row is inflated only when no recycled row is offered. Both click listeners are reset
		// on every bind, so a recycled row never keeps another position's handlers.
		if(convertView == null){
			LayoutInflater inflater = 
					LayoutInflater.from(context);

			rowView = inflater.inflate(R.layout.custom_name_item, parent, false);
		}

		HistoryEntry entry = (HistoryEntry) getItem(position);
		TextView tv = rowView.findViewById(R.id.custNameOthNameTV);
		Typeface font_sniggle = Typeface.createFromAsset(context.getAssets(), "font/sniggleshero.otf");
		tv.setTypeface(font_sniggle);
		tv.setText(entry.name);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle extras = new Bundle();
				extras.putInt("p1PositionExtra", playerPosition);
				// Example: tapping row 2 under player 0 sends p1PositionExtra 0 and
				// p2PositionExtra 2.
				extras.putInt("p2PositionExtra", position);
				int idEnter, idExit;
				// When backwards is true, the reverse ("_back") slide pair is used.
				if(!backwards){
					idEnter = R.anim.slide_in;
					idExit = R.anim.slide_out;
				}else{
					idEnter = R.anim.slide_in_back;
					idExit = R.anim.slide_out_back;
				}
				startHistoryWithTransition(NameListAdapter.this, idEnter, idExit, extras);
			}
		});

		ImageButton deleteButton = rowView.findViewById(R.id.custNameDeleteIB);
		final View.OnClickListener listener = new DeleteNameClickListener(this, position);

		deleteButton.setOnClickListener(listener);

		return rowView;
	}

	public static final class DeleteNameClickListener implements View.OnClickListener {
		public final NameListAdapter adapter;
		public final int position;

		public static final class DeleteConfirmListener implements DialogInterface.OnClickListener {
			public final DeleteNameClickListener listener;
			public final TestResultsStore store;

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Deletion works on a freshly loaded list, not on adapter.names, and assumes the
				// row position indexes the people of entry playerPosition.
				NameListAdapter adapter = listener.adapter;
				Context context = adapter.context;
				int playerPosition = adapter.playerPosition;
				int position = listener.position;

				String message;
				ArrayList<HistoryEntry> results = TestResultsStore.loadEntries(context);
				if(results != null) {
					try {
						// The name is read before removal, because remove shifts later people down
						// and the index would then point at someone else.
						message = results.get(playerPosition).people.get(position).name + " " + context.getResources().getString(R.string.hasBeenDeleted);
						results.get(playerPosition).people.remove(position);
						SharedPreferences prefs = context.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();

						// The whole list is written back as JSON under myPeoplesList; apply()
						// saves asynchronously.
						com.google.gson.Gson gson = new com.google.gson.Gson();      //converts the array list to a string
						String listJson = gson.toJson(results);
						editor.putString("myPeoplesList", listJson);
						editor.apply();
						Toast.makeText(context, message, Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The entries are loaded again, and if this player has no people left, the whole
				// entry is removed and saved. Example: a player with one person, deleted at
				// position 0, drops to size 0, so entry playerPosition is removed.
				if(TestResultsStore.loadEntries(context).get(adapter.playerPosition).people.size() == 0){
					ArrayList<HistoryEntry> entries = TestResultsStore.loadEntries(context);
					if(entries != null) {
						entries.remove(adapter.playerPosition);
						TestResultsStore.saveEntries(context, entries, 2, false);
					}
				}


				// The cast requires the adapter's context to be an Activity.
				Activity activity = (Activity) context;
				Intent menu = new Intent(context, HistoryList.class);
				menu.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(menu);
				// NO_ANIMATION and the zero transition make the restart appear without a slide.
				activity.overridePendingTransition(0, 0);
			}

			public DeleteConfirmListener(DeleteNameClickListener listener, TestResultsStore store){
				this.listener = listener;
				this.store = store;
			}
		}
		public static final class DeleteCancelListener implements DialogInterface.OnClickListener {
			public final AlertDialog dialog;

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
			}

			public DeleteCancelListener(AlertDialog dialog){
				this.dialog = dialog;
			}
		}
		public DeleteNameClickListener(NameListAdapter adapter, int position){
			this.adapter = adapter;
			this.position = position;
		}

		/**
		 * Builds the themed confirmation dialog, naming the person from adapter.names. Nothing
		 * changes until confirm runs DeleteConfirmListener; cancel only dismisses the dialog.
		 */
		@Override
		public void onClick(View v) {
			final TestResultsStore store = new TestResultsStore();

			final AlertDialog dialog = new AlertDialog.Builder(adapter.context, R.style.MyDialogTheme).create();
			String message = adapter.context.getString(R.string.sureRemovePerson2) + " " + adapter.names.get(position).name + "?";
			dialog.setMessage(message);
			String positive = adapter.context.getString(R.string.confirm);
			String negative = adapter.context.getString(R.string.cancel);

			final DialogInterface.OnClickListener confirm = new DeleteConfirmListener(this, store);
			final DialogInterface.OnClickListener cancel = new DeleteCancelListener(dialog);
			
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, confirm);
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, cancel);

			dialog.show();
		}
	}
}
