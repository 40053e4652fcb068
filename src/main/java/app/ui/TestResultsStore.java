/*
 * Persists the whole history as one Gson JSON array of HistoryEntry under "myPeoplesList" in the
 * "BFFFFT" preferences. Each add reads the full list, changes it in memory and writes all of it
 * back. Entries nest: each top-level entry's people hold second-level entries, and each of those
 * keeps its own people list of saved results.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;

public final class TestResultsStore {

    /**
     * personNum must index an existing stored entry. With nothing stored, the list is empty and
     * get throws IndexOutOfBoundsException.
     */
    public static void addTest(Context context, int personNum, HistoryEntry entryToAdd, int score){
        ArrayList<HistoryEntry> entries= loadEntries(context);
        if(entries == null) {
            entries = new ArrayList<>();
        }

        entries.get(personNum).people.add(entryToAdd);
        // The element at size - 1 is the entryToAdd just appended, so its count becomes score, for
        // example 7.
        entries.get(personNum).people.get(entries.get(personNum).people.size() - 1).count = score;

        saveEntries(context, entries, 1, false);
    }

    public static void addTestResult(Context context, int personNum,  int friendNum, HistoryEntry entryToAdd, int score){
        ArrayList<HistoryEntry> entries = loadEntries(context);
        if(entries == null) {
            entries = new ArrayList<>();
        }

        // The friend's count keeps the highest score seen.
        entries.get(personNum).people.get(friendNum).people.add(entryToAdd);
        // Example: a stored count of 5 rises to 8 for a score of 8 but stays 5 for a score of 3.
        if (score > entries.get(personNum).people.get(friendNum).count) {
            entries.get(personNum).people.get(friendNum).count = score;
        }

        saveEntries(context, entries, 1, true);
    }

    public static ArrayList<HistoryEntry> loadEntries(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
        if (prefs.contains("myPeoplesList")) {
            String json = prefs.getString("myPeoplesList", null);
            Gson gson = new Gson();
            HistoryEntry[] entrieslist = gson.fromJson(json, HistoryEntry[].class);
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers can add
            // to.
            return new ArrayList<>(Arrays.asList(entrieslist));

        } else {
            return null;
        }
    }

    public static void saveEntries(Context context, ArrayList<HistoryEntry> arrayList, int funcID, boolean useToast) {
        SharedPreferences.Editor editor = context.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        editor.putString("myPeoplesList", json);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        if(useToast) {
            // funcID 1 shows the result-saved toast, 2 shows the deleted toast, and any other
            // value shows none.
            if (funcID == 1) { //SAVE RESULT
                Toast.makeText(context, context.getResources().getString(R.string.resultSaved), Toast.LENGTH_SHORT).show();
            } else if (funcID == 2) { //If the save is for delete function
                Toast.makeText(context, context.getResources().getString(R.string.testDeleted), Toast.LENGTH_SHORT).show();
            }
        }

    }

}
