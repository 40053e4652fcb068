/*
 * One record type in three shapes: a dated test result, a titled group, or a named person with a
 * count; the last two start with an empty people list.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class HistoryEntry {
	public String date;
	public String title;
	public int result;
	public int count;
	public String name;
	public ArrayList<HistoryEntry> people;
	public boolean checked = false;
	

	public HistoryEntry(int result, String date){
		this.count = 0;
		this.date = date;
		this.result = result;
		// count copies result only when it is positive, so a result of 0 or -3 leaves count at 0.
		if(result > 0){
			this.count = result;
		}
	}
	
	public HistoryEntry(String title){
		this.count = 0;
		this.title = title;
		people = new ArrayList<>();
	}
	
	public HistoryEntry(String name, int count){
		this.name = name;
		this.count = count;
		people = new ArrayList<>();
	}
	
	public static String getTodayDate() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
		return sdf.format(cal.getTime());
	}
}
