/*
 * Robolectric tests of the history screens over a fixed store. Every test starts from five saved
 * results for two players, then checks the HistoryList rows, one pair's HistoryLog, deleting tests
 * or friends, sharing the best score and restarting a test. Results are read back through
 * TestResultsStore to confirm what was written to preferences.
 */
package com.ralnetix.bff.bfffriendshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.HistoryEntry;
import app.ui.TestResultsStore;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** History jobs: the list of players and friends, one pair's tests, delete, share, retest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryTest {

  /**
   * The application context used for every store call, set in seed.
   */
  private Context app;

  /** Saves one result the way ResultsPage.saveResult does: player, then friend, then dated test. */
  private void save(String you, String friend, int result) {
    // loadEntries returns null when nothing is stored, so both the empty case and the
    // player-not-found case add a new player.
    ArrayList<HistoryEntry> all = TestResultsStore.loadEntries(app);
    // p ends at the player's index, or at the list size when the player is new, which then becomes
    // the new player's index.
    int p = 0;
    while (all != null && p < all.size() && !all.get(p).title.contentEquals(you)) p++;
    if (all == null || p == all.size()) {
      if (all == null) all = new ArrayList<>();
      all.add(new HistoryEntry(you));
      // The player list is written first, so that the reload below finds the new player at index
      // p.
      TestResultsStore.saveEntries(app, all, 1, false);
    }
    // Reloads from the store instead of reusing all, so friends reflects what was actually saved.
    ArrayList<HistoryEntry> friends = TestResultsStore.loadEntries(app).get(p).people;
    int f = 0;
    while (f < friends.size() && !friends.get(f).name.contentEquals(friend)) f++;
    // A new friend is added with this result, and f already equals the old size, which is the new
    // friend's index.
    if (f == friends.size()) TestResultsStore.addTest(app, p, new HistoryEntry(friend, result), result);
    // Every call, whether the friend is new or not, appends one test dated today under player p
    // and friend f.
    TestResultsStore.addTestResult(app, p, f, new HistoryEntry(result, HistoryEntry.getTodayDate()), result);
  }

  @Before
  public void seed() {
    app = RuntimeEnvironment.getApplication();
    // Seeds Ann with Bob (40, 85, 60) and Cid (70), and Dee with Eve (55), so Bob's best is 85 and
    // his newest test is 60.
    save("Ann", "Bob", 40);
    save("Ann", "Bob", 85);
    save("Ann", "Cid", 70);
    save("Ann", "Bob", 60);
    save("Dee", "Eve", 55);
  }

  private static View row(ListView lv, int i) {
    // Builds row i straight from the adapter, so the row's views can be checked without a layout
    // pass.
    return lv.getAdapter().getView(i, null, lv);
  }

  private HistoryLog openLog(int p1, int p2) {
    // p1 selects the player, and p2 selects the friend within that player.
    Intent i = new Intent(app, HistoryLog.class).putExtra("p1PositionExtra", p1).putExtra("p2PositionExtra", p2);
    return Robolectric.buildActivity(HistoryLog.class, i).setup().get();
  }

  /** Consent is still unknown here (no choice made), so the banner asks for non-personalised ads. */
  private static void assertNonPersonalised(AdRequest request) {
    assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
  }

  /**
   * Accepts the latest confirmation dialog and then runs the work it posts.
   */
  private static void confirm() {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void listShowsEachPlayerWithTheirFriends() {
    HistoryList list = Robolectric.buildActivity(HistoryList.class).setup().get();
    ListView lv = list.findViewById(R.id.histListLV);
    // There are two players with Ann first, and each row lists that player's friends in a nested
    // list.
    assertEquals(2, lv.getAdapter().getCount());
    View dee = row(lv, 1);
    assertEquals("Dee & ", ((TextView) dee.findViewById(R.id.histNameTV)).getText().toString());
    ListView friends = row(lv, 0).findViewById(R.id.histTestsLV);
    assertEquals(2, friends.getAdapter().getCount());
    // Friends keep their insertion order, so Cid comes second.
    assertEquals("Cid", ((TextView) row(friends, 1).findViewById(R.id.custNameOthNameTV)).getText().toString());
    ShadowLooper.idleMainLooper();
    assertNonPersonalised(list.adRequest);
  }

  @Test
  public void friendOpensThePairsLogWithBestScoreAndEveryTest() {
    HistoryList list = Robolectric.buildActivity(HistoryList.class).setup().get();
    ListView friends = row(list.findViewById(R.id.histListLV), 0).findViewById(R.id.histTestsLV);
    // Tapping a friend's name starts HistoryLog for that pair.
    row(friends, 0).findViewById(R.id.custNameOthNameTV).performClick();
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(HistoryLog.class.getName(), next.getComponent().getClassName());

    HistoryLog log = Robolectric.buildActivity(HistoryLog.class, next).setup().get();
    assertEquals("Ann & \nBob", ((TextView) log.findViewById(R.id.histLogNamesTV)).getText().toString());
    // The log's headline result is the pair's best score, 85, not the latest one.
    assertEquals("85", log.resultText.getText().toString());
    ListView tests = log.findViewById(R.id.histLogLV);
    assertEquals(3, tests.getAdapter().getCount());
    // newest first
    assertEquals("60", ((TextView) row(tests, 0).findViewById(R.id.testItemResultTV)).getText().toString());
    // The oldest test comes last, and all the tests were saved today.
    assertEquals(HistoryEntry.getTodayDate(), ((TextView) row(tests, 2).findViewById(R.id.testDateTV)).getText().toString());
    ShadowLooper.idleMainLooper();
    assertNonPersonalised(log.adRequest);
  }

  @Test
  public void aLogWithoutStoredTestsIgnoresShareRetestAndSelectAll() {
    // Clearing preferences leaves no entries, so the log has nothing to act on.
    app.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE).edit().clear().commit();
    HistoryLog log = openLog(0, 0);
    log.findViewById(R.id.hist_log_share_icon).performClick();
    log.findViewById(R.id.hist_log_retest).performClick();
    log.findViewById(R.id.hist_log_select_all).performClick();
    // None of the three buttons started anything or finished the screen.
    assertNull(shadowOf(log).getNextStartedActivity());
    assertFalse(log.isFinishing());
  }

  @Test
  public void deletingSelectedTestsUpdatesTheListAndTheBestScore() {
    HistoryLog log = openLog(0, 0);
    ListView tests = log.findViewById(R.id.histLogLV);
    // Row 1 of the newest-first list is the 85 test, and selecting it shows the delete button.
    tests.performItemClick(row(tests, 1), 1, 1); // the 85
    assertEquals(View.VISIBLE, log.deleteFab.getVisibility());
    log.deleteFab.performClick();
    confirm();

    // Removing the 85 leaves 60 and 40, and the best drops to 60; the stored tests remain oldest
    // first.
    assertEquals(2, tests.getAdapter().getCount());
    assertEquals("60", log.resultText.getText().toString());
    HistoryEntry bob = TestResultsStore.loadEntries(app).get(0).people.get(0);
    assertEquals(60, bob.count);
    assertEquals(40, bob.people.get(0).result);
    assertEquals(60, bob.people.get(1).result);
  }

  @Test
  public void selectAllSelectsEveryTestThenClearsThem() {
    HistoryLog log = openLog(0, 0);
    // These are Ann and Bob's test objects, whose checked flags the select-all toggle sets and
    // clears.
    ArrayList<HistoryEntry> tests = log.entries.get(0).people.get(0).people;
    log.findViewById(R.id.hist_log_select_all).performClick();
    for (HistoryEntry t : tests) assertTrue(t.checked);
    assertEquals(View.VISIBLE, log.deleteFab.getVisibility());
    log.findViewById(R.id.hist_log_select_all).performClick();
    for (HistoryEntry t : tests) assertFalse(t.checked);
    // Idles one second so the delete button has time to finish hiding.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertFalse(log.deleteFab.isShown());
  }

  @Test
  public void deletingFriendsRemovesThemAndTheirPlayerOnceEmpty() {
    HistoryList list = Robolectric.buildActivity(HistoryList.class).setup().get();
    ListView lv = list.findViewById(R.id.histListLV);
    // Deletes Cid, Ann's second friend, and then Eve, Dee's only friend; with no friends left, Dee
    // is removed as well.
    row(row(lv, 0).findViewById(R.id.histTestsLV), 1).findViewById(R.id.custNameDeleteIB).performClick();
    confirm();
    row(row(lv, 1).findViewById(R.id.histTestsLV), 0).findViewById(R.id.custNameDeleteIB).performClick();
    confirm();

    ArrayList<HistoryEntry> all = TestResultsStore.loadEntries(app);
    assertEquals(1, all.size());
    assertEquals(1, all.get(0).people.size());
    assertEquals("Bob", all.get(0).people.get(0).name);
    // The list restarts itself after the deletes.
    assertEquals(HistoryList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void shareSendsTheBestScore() {
    HistoryLog log = openLog(0, 0);
    log.findViewById(R.id.hist_log_share_icon).performClick();
    Intent chooser = shadowOf(log).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    // The share text names the friend and the best score, 85.
    assertTrue(text, text.contains(" Bob ") && text.contains(" 85%, "));
  }

  @Test
  public void retestOpensNamesWithBothNames() {
    // Player 1 is Dee, and friend 0 under Dee is Eve.
    HistoryLog log = openLog(1, 0);
    log.findViewById(R.id.hist_log_retest).performClick();
    Intent next = shadowOf(log).getNextStartedActivity();
    assertEquals(NamesInput.class.getName(), next.getComponent().getClassName());
    assertEquals("Dee", next.getStringExtra("YourName"));
    assertEquals("Eve", next.getStringExtra("FriendsName"));
    // The retest passes both names, marks that it came from the log, and closes the log.
    assertTrue(next.getBooleanExtra("FromHistLog", false));
    assertTrue(log.isFinishing());
  }
}
