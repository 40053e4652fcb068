/*
 * End-to-end Robolectric tests of the quiz flow. NamesInput starts QuestionsInput, ten answers
 * produce a score that is passed to ResultsPage, and the results screen then saves, shares, moves
 * to the next question pack or asks for a rating. Each activity is built from the intent the
 * previous screen started, and idle advances virtual time so that posted delays and animations
 * run. State that carries between steps, such as the current pack and the visit counter, lives in
 * the BFFFFT shared preferences.
 */
package com.ralnetix.bff.bfffriendshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.FriendshipQuestions;
import app.ui.HistoryEntry;
import app.ui.TestResultsStore;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The friendship test, from the names to the score, save, share, next test and rating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendshipTestTest {

  /**
   * The store address that the share text is expected to end with.
   */
  private static final String STORE = "https://play.google.com/store/apps/details?id=com.ralnetix.bff.bfffriendshiptest";

  /**
   * Advances the main looper's virtual clock and runs every task that falls due within that many
   * seconds.
   */
  private static void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /**
   * The app's own preferences file, read in the asserts for the pack number, the visit counter,
   * the rating flags and the saved list.
   */
  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
  }

  /** NamesInput as the program starts it, with both names typed; returns the intent it starts. */
  private static Intent startWithNames(String yourName, String friendsName) {
    NamesInput names = Robolectric.buildActivity(NamesInput.class).setup().get();
    ((EditText) names.findViewById(R.id.yourName)).setText(yourName);
    ((EditText) names.findViewById(R.id.friendsName)).setText(friendsName);
    names.findViewById(R.id.name_input_start_button).performClick();
    // Returns null when the click started nothing, as happens when a name is empty.
    return shadowOf(names).getNextStartedActivity();
  }

  /**
   * Opens ResultsPage directly with the given score and the fixed names Ann and Bob, without going
   * through the questions.
   */
  private static ResultsPage results(int score) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsPage.class)
        .putExtra("Result", score).putExtra("YourName", "Ann").putExtra("FriendsName", "Bob");
    return Robolectric.buildActivity(ResultsPage.class, intent).setup().get();
  }

  /**
   * Picks a child of the results button row by position; in these tests child 0 is save and child
   * 1 is share.
   */
  private static View resultsButton(ResultsPage page, int index) {
    return ((ViewGroup) page.findViewById(R.id.rpButtonLayout)).getChildAt(index);
  }

  @Test
  public void namesAndTenFirstAnswersOfPackOneShowTheScoreOfTheTables() {
    Intent toQuestions = startWithNames("Ann", "Bob");
    assertEquals(QuestionsInput.class.getName(), toQuestions.getComponent().getClassName());
    QuestionsInput questions = Robolectric.buildActivity(QuestionsInput.class, toQuestions).setup().get();
    // Lets the delayed setup run before the first question is read; with no stored pack, pack 1 is
    // asked.
    idle(1);
    assertEquals("When did you last talk to Bob?", ((TextView) questions.findViewById(R.id.questionTV)).getText().toString());
    // Ten clicks on the first answer fill all ten pages.
    for (int i = 0; i < 10; i++) {
      questions.findViewById(R.id.answerButton1).performClick();
    }
    assertEquals("10/10", ((TextView) questions.findViewById(R.id.pageNumTV)).getText().toString());
    idle(1); // the interstitial shows and is dismissed, then the results start
    Intent toResults = shadowOf(questions).getNextStartedActivity();
    // Each answer's worth comes from the pack's value table, and the ten first answers of pack 1
    // add up to 82.
    assertEquals(82, toResults.getIntExtra("Result", 0));

    ResultsPage page = Robolectric.buildActivity(ResultsPage.class, toResults).setup().get();
    // Twenty seconds lets the delayed reveal of the results buttons and settings icon finish.
    idle(20);
    // The shown score begins with a space and ends with a percent sign.
    assertEquals(" 82%", ((TextView) page.findViewById(R.id.resultTV)).getText().toString());
    assertEquals(View.VISIBLE, page.findViewById(R.id.rpButtonLayout).getVisibility());
    assertEquals(View.VISIBLE, page.findViewById(R.id.differentTest).getVisibility());
    assertEquals(View.VISIBLE, page.findViewById(R.id.rpSettings).getVisibility());
    // Consent is still unknown (no choice made), so both banners ask for non-personalised ads.
    assertEquals("1", questions.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    assertEquals("1", page.adRequests[0].getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
  }

  @Test
  public void closingTheResultsStopsTheirRepeatingAnimations() {
    ActivityController<ResultsPage> controller = Robolectric.buildActivity(ResultsPage.class,
        new Intent(RuntimeEnvironment.getApplication(), ResultsPage.class).putExtra("Result", 82)).setup();
    // Lets the repeating animations get going before the activity is closed.
    idle(20);
    controller.pause().stop().destroy();
    idle(20);
    // A zero next-task time means the main looper queue is empty, so nothing reposts itself after
    // destroy.
    assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
  }

  @Test
  public void anEmptyNameIsRefused() {
    // With an empty friend name no activity starts, and a toast asks for both names.
    assertNull(startWithNames("Ann", ""));
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enterBothNames), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void saveStoresThePairAndKeepsTheBestScore() {
    // Saving 60 and then 82 for the same pair keeps one player entry with one friend.
    resultsButton(results(60), 0).performClick();
    resultsButton(results(82), 0).performClick();
    idle(1);
    // The saved data is stored as JSON text under myPeoplesList.
    assertTrue(prefs().getString("myPeoplesList", "").contains("\"title\":\"Ann\""));
    ArrayList<HistoryEntry> saved = TestResultsStore.loadEntries(RuntimeEnvironment.getApplication());
    assertEquals(1, saved.size());
    // The friend's count holds the best score, 82, and its people list holds both tests in save
    // order, so the first is the 60.
    HistoryEntry friend = saved.get(0).people.get(0);
    assertEquals("Bob", friend.name);
    assertEquals(82, friend.count);
    assertEquals(2, friend.people.size());
    assertEquals(60, friend.people.get(0).result);
  }

  @Test
  public void shareOpensAChooserWithTheScoreText() {
    ResultsPage page = results(82);
    // Share starts a chooser that wraps an ACTION_SEND intent.
    resultsButton(page, 1).performClick();
    Intent chooser = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // The text embeds the friend's name and the score from the intent extras.
    assertEquals("My friendship with Bob is 82%, how strong is yours? Take the test: " + STORE,
        share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void differentTestSavesAndMovesToTheNextPackWithTheNamesKept() {
    startWithNames("Ann", "Bob");
    ResultsPage page = results(82);
    page.findViewById(R.id.differentTest).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(2);
    // The result was saved before moving on, so the history is no longer empty.
    assertNotNull(TestResultsStore.loadEntries(page));
    Intent back = shadowOf(page).getNextStartedActivity();
    // The pack counter in preferences has advanced from 1 to 2.
    assertEquals(2, prefs().getInt("BFFTQuestionSet", 0));

    // Built from the intent the results page started, NamesInput shows the kept names.
    NamesInput names = Robolectric.buildActivity(NamesInput.class, back).setup().get();
    assertEquals("Ann", ((EditText) names.findViewById(R.id.yourName)).getText().toString());
    names.findViewById(R.id.name_input_start_button).performClick();
    QuestionsInput questions = Robolectric.buildActivity(QuestionsInput.class, shadowOf(names).getNextStartedActivity()).setup().get();
    // The first question of pack 2 is worded with the friend's name.
    assertEquals("Do you know which drink Bob likes best?", ((TextView) questions.findViewById(R.id.questionTV)).getText().toString());
  }

  @Test
  public void noThanksAfterPackFiveGoesBackToPackOneUnsaved() {
    // Starts at the last pack, 5.
    prefs().edit().putInt("BFFTQuestionSet", 5).commit();
    startWithNames("Ann", "Bob");
    ResultsPage page = results(82);
    // The back press brings up the next-test dialog, and its negative button declines.
    page.onBackPressed();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(1);
    assertEquals(NamesInput.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    // After pack 5 the counter wraps to 1 rather than going on to 6.
    assertEquals(1, prefs().getInt("BFFTQuestionSet", 0));
    // Declining skips the save, so loadEntries still finds nothing and returns null.
    assertNull(TestResultsStore.loadEntries(page));
  }

  /** A later visit (counter 3) with a score above 70: the popup shows; five stars open the store. */
  private static ResultsPage ratingPopupShown(int score) {
    // Counter 3 marks a later visit, and idling for 30 seconds gives the delayed popup time to
    // appear.
    prefs().edit().putInt("bffVisitCounter", 3).commit();
    ResultsPage page = results(score);
    idle(30);
    return page;
  }

  @Test
  public void ratingPopupOnALaterVisitLeadsFiveStarsToTheStore() {
    ResultsPage page = ratingPopupShown(82);
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    // Showing the popup resets the visit counter to 0.
    assertEquals(0, prefs().getInt("bffVisitCounter", -1));
    // Five stars set UserRatedApp, close the popup and open the app's page through a market: URI.
    popup.findViewById(R.id.star5).performClick();
    idle(1);
    assertTrue(prefs().getBoolean("UserRatedApp", false));
    assertFalse(popup.isShowing());
    assertEquals("market://details?id=com.ralnetix.bff.bfffriendshiptest", shadowOf(page).getNextStartedActivity().getDataString());
  }

  @Test
  public void twoStarsLeadToTheFeedbackMail() {
    ResultsPage page = ratingPopupShown(82);
    // Two stars open a feedback dialog instead of the store.
    ShadowDialog.getLatestDialog().findViewById(R.id.star2).performClick();
    idle(1);
    Dialog feedback = ShadowDialog.getLatestDialog();
    ((EditText) feedback.findViewById(R.id.feedbackET)).setText("More questions please");
    // Registers a fake mail activity that handles SENDTO with the mailto scheme, so the feedback
    // intent has an activity to resolve to.
    shadowOf(page.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Compose"));
    IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
    mailto.addDataScheme("mailto");
    mailto.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(page.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Compose"), mailto);
    feedback.findViewById(R.id.feedbackSubmit).performClick();
    Intent chooser = shadowOf(page).getNextStartedActivity();
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // The typed feedback ends the mail body and is followed by a newline.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("More questions please\n"));
    assertFalse(feedback.isShowing());
  }

  @Test
  public void neverOptsOutOfTheRatingPopup() {
    ratingPopupShown(82);
    Dialog popup = ShadowDialog.getLatestDialog();
    // Never closes the popup and stores RatingOptOut as true.
    popup.findViewById(R.id.neverButton).performClick();
    assertFalse(popup.isShowing());
    assertTrue(prefs().getBoolean("RatingOptOut", false));
  }

  @Test
  public void copyrightToastsFromTheFortyThirdTap() {
    NamesInput names = Robolectric.buildActivity(NamesInput.class).setup().get();
    for (int i = 0; i < 42; i++) {
      names.findViewById(R.id.enterNamesTV).performClick();
    }
    assertNull(ShadowToast.getTextOfLatestToast());
    names.findViewById(R.id.enterNamesTV).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("All Rights Reserved"));

    QuestionsInput questions = Robolectric.buildActivity(QuestionsInput.class, startWithNames("Ann", "Bob")).setup().get();
    // Clears the toast left by the names screen, so the next null check sees only this screen's
    // toasts.
    ShadowToast.reset();
    for (int i = 0; i < 42; i++) {
      // The page number on the questions screen uses the same forty-three-tap threshold.
      questions.findViewById(R.id.pageNumTV).performClick();
    }
    assertNull(ShadowToast.getTextOfLatestToast());
    questions.findViewById(R.id.pageNumTV).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("All Rights Reserved"));
  }

  @Test
  public void aScoreOfSeventyBringsNoRatingPopup() {
    // A score of exactly 70 is not above 70, so no dialog is shown and the counter stays at 3.
    ratingPopupShown(70);
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(3, prefs().getInt("bffVisitCounter", -1));
  }

  @Test
  public void packFourAsksQuestionsFortyOneToFiftyAndPackFiveThirtyOneToForty() {
    Context context = RuntimeEnvironment.getApplication();
    // answerOptions[i][0] holds the text of question i in the pack.
    String[][] four = new FriendshipQuestions(4, context, "Bob").answerOptions;
    assertEquals("Have you ever ignored a message from Bob?", four[0][0]);
    assertEquals("You hear gossip about Bob, what do you do next?", four[3][0]);
    // The arguments are pack, question index and answer index, so this is pack 4, first question,
    // third answer, worth 6.
    assertEquals(6, FriendshipQuestions.getAnswerValue(4, 0, 2)); // q41's "Yes, all the time"
    assertEquals("Has Bob ever embarrassed you?", new FriendshipQuestions(5, context, "Bob").answerOptions[0][0]);
    // In every pack the best answer to each question sums to 100 over the ten questions, so a
    // perfect run scores 100%.
    for (int pack = 1; pack <= 5; pack++) {
      int best = 0;
      for (int q = 0; q < 10; q++) {
        best += Math.max(FriendshipQuestions.getAnswerValue(pack, q, 0),
            Math.max(FriendshipQuestions.getAnswerValue(pack, q, 1), FriendshipQuestions.getAnswerValue(pack, q, 2)));
      }
      assertEquals(100, best);
    }
  }
}
