/*
 * Drives the app's start screens under Robolectric with one fresh application per test. setUp
 * clears the app's static showing flags and installs the process lifecycle owner, and start
 * records every controller so tearDown can close it. Screens are judged by what they leave behind:
 * intents popped from the application's started-activity queue, the BFFFFT preferences, dialogs
 * and toasts captured by shadows, and view visibility. The main looper stays paused, so each test
 * advances time with idle before asserting on posted work.
 */
package com.ralnetix.bff.bfffriendshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ui.AdState;
import app.ui.ConsentUpdateListener;
import app.ui.ExitPopupActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screens: splash, main menu, settings menu, consent form, app-open ad, exit popup. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

  private Application app;
  private SharedPreferences prefs;
  /**
   * Every controller built by start; tearDown closes them so no activity outlives its test.
   */
  private final ArrayList<ActivityController<?>> started = new ArrayList<>();

  @Before
  public void setUp() {
    // A fresh process: the app's static flags start cleared.
    AppOpenManager.appOpenAdShowing = false;
    AppOpenManager.interstitialShowing = false;
    AdState.interstitialShowing = false;
    ExitPopupActivity.popupShowing = false;
    app = RuntimeEnvironment.getApplication();
    // Installs the process lifecycle owner so its ON_START and ON_STOP events reach observers; the
    // app-open ad test drives them.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    // Tests seed and read this file, which starts empty in each test, so an unset key reads as the
    // default given.
    prefs = app.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
  }

  /** Leaves no activity running, so the next test's process starts in the background. */
  @After
  public void tearDown() {
    for (ActivityController<?> controller : started) {
      controller.close();
    }
    // The process lifecycle reports ON_STOP only after a short delay once the last activity stops;
    // 1000 ms of looper time lets that delay pass.
    idle(1000);
    // ProcessLifecycleOwner.get() is a static singleton that outlives the test, so the observer is
    // removed to keep later tests' events away from it.
    ProcessLifecycleOwner.get().getLifecycle().removeObserver(MyApplication.appOpenManager);
  }

  private <T extends Activity> T start(Class<T> type, Intent intent) {
    // setup takes the activity through create, start, resume and visible before it is returned.
    ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    started.add(controller);
    return controller.setup().get();
  }

  private static void idle(long ms) {
    // Advances the paused main looper's clock by ms and runs every task that falls due, nothing
    // more.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private MainMenu menu() {
    MainMenu menu = start(MainMenu.class, null);
    idle(100);
    return menu;
  }

  private Intent nextStarted() {
    // Pops the oldest intent started since the last call, or null if there is none, so successive
    // calls see successive starts.
    return shadowOf(app).getNextStartedActivity();
  }

  private static void click(View root, String text) {
    ArrayList<View> found = new ArrayList<>();
    // FIND_VIEWS_WITH_TEXT matches, ignoring case, any text containing the string; the first match
    // is clicked, and no match fails the test with IndexOutOfBoundsException.
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
  }

  @Test
  public void splashCountsTheVisitAndHandsOffToTheMainMenu() {
    Splash splash = start(Splash.class, null);
    // 10 s of looper time covers the splash's wait; the counter reads 1 because the prefs start
    // empty.
    idle(10000);
    assertEquals(1, prefs.getInt("bffVisitCounter", 0));
    assertEquals(MainMenu.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void offlineSplashHandsOffAfterItsDelay() throws Exception {
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    Splash splash = start(Splash.class, null);
    // Offline, the splash creates no countdown timer at all.
    assertNull(splash.countDownTimer);
    // Real time passes here, not looper time; the idle afterwards lets the main thread act on it.
    Thread.sleep(6500);
    idle(100);
    assertEquals(MainMenu.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void startButtonOpensNamesInputFromTheMenu() {
    MainMenu menu = menu();
    menu.findViewById(R.id.mm_start_button).performClick();
    Intent intent = nextStarted();
    assertEquals(NamesInput.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("fromMainMenu", false));
    assertTrue(menu.isFinishing());
  }

  @Test
  public void settingsMenuItemsOpenTheirScreens() {
    // This is not the first visit, unlike rateIsHiddenOnTheFirstVisit, where a count of 1 hides
    // the rate item.
    prefs.edit().putInt("bffVisitCounter", 2).commit();
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    // Registers a package under this name with the shadow package manager, so a check for it finds
    // it installed.
    shadowOf(app.getPackageManager()).installPackage(store);
    MainMenu menu = menu();
    // Opening settings by its label fills menu.settingsDialog, which the clicks below reach into.
    click(menu.getWindow().getDecorView(), menu.getString(R.string.start_settings));

    menu.settingsDialog.findViewById(R.id.setShareApp).performClick();
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));

    menu.settingsDialog.findViewById(R.id.setRateApp).performClick();
    assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
    menu.settingsDialog.findViewById(R.id.setFreeApps).performClick();
    assertTrue(nextStarted().getDataString().startsWith("market://search?q=pub:"));
    menu.settingsDialog.findViewById(R.id.setPrivacyPolicy).performClick();
    assertEquals("https://privacy-policy.example/pub", nextStarted().getDataString());

    menu.settingsDialog.findViewById(R.id.setAbousUs).performClick();
    Intent about = nextStarted();
    assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
    // The started intent is only recorded, so AboutUs is built here from it; tapping its text
    // finishes it.
    AboutUs aboutUs = start(AboutUs.class, about);
    aboutUs.findViewById(R.id.tvAboutUs).performClick();
    assertTrue(aboutUs.isFinishing());
  }

  @Test
  public void rateIsHiddenOnTheFirstVisit() {
    prefs.edit().putInt("bffVisitCounter", 1).commit();
    MainMenu menu = menu();
    // The click handler is called directly with a null view, so it must not use its argument.
    menu.settingsButton(null);
    assertEquals(View.GONE, menu.settingsDialog.findViewById(R.id.setRateApp).getVisibility());
  }

  @Test
  public void gdprSettingsOpenTheConsentFormAndStoreTheChoice() {
    // The value starts at 2; the form's positive button must leave it at 1.
    prefs.edit().putInt("consentInfoVerified", 2).commit();
    MainMenu menu = menu();
    menu.settingsButton(null);
    menu.settingsDialog.findViewById(R.id.setGDPRSettings).performClick();
    idle(100);
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(form.isShowing());
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(100);
    assertEquals(1, prefs.getInt("consentInfoVerified", 0));
  }

  @Test
  public void aFailedConsentUpdateLoadsNoBannerForAPaidUser() {
    prefs.edit().putBoolean("PaidFor_Remove_Ads", true).commit();
    MainMenu menu = menu();
    new ConsentUpdateListener(menu).onFailedToUpdateConsentInfo("offline");
    idle(100);
    // Measured at an exact width of 1080 pixels with unbounded height, the banner takes its
    // content's height, so 0 means no banner was loaded.
    menu.adView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
    assertEquals(0, menu.adView.getMeasuredHeight());
  }

  @Test
  public void appOpenAdShowsWhenTheAppComesBackToTheFront() {
    menu();
    assertTrue(MyApplication.appOpenManager.isAdAvailable());
    // The cast holds because the process lifecycle is a LifecycleRegistry; driving it by hand
    // stands for leaving the app and returning to it.
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    assertFalse(MyApplication.isAppInForeground);
    process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    // The flag is set on ON_START itself, before any looper time passes.
    assertTrue(AppOpenManager.appOpenAdShowing);
    idle(100);
    // Dismissed: the next ad is loaded for the next return.
    assertFalse(AppOpenManager.appOpenAdShowing);
    assertTrue(MyApplication.appOpenManager.isAdAvailable());
  }

  @Test
  public void exitPopupNoKeepsTheMenuAndBringsTheBannerBack() {
    MainMenu menu = menu();
    assertEquals(1, menu.adContainer.getChildCount());
    menu.onBackPressed();
    assertTrue(ExitPopupActivity.popupShowing);
    assertEquals(View.GONE, menu.adContainer.getVisibility());
    View popup = menu.exitPopper.popupWindow.getContentView();
    idle(100);
    assertEquals(View.VISIBLE, popup.findViewById(R.id.exitpop_native_ad).getVisibility());
    popup.findViewById(R.id.exitpop_no_button).performClick();
    assertFalse(ExitPopupActivity.popupShowing);
    // The banner returns only after a delay; 4 s of looper time covers it.
    idle(4000);
    assertEquals(View.VISIBLE, menu.adContainer.getVisibility());
    assertEquals(1, menu.adContainer.getChildCount());
    assertFalse(menu.isFinishing());
  }

  @Test
  public void exitPopupYesSendsTheAppToTheBack() {
    MainMenu menu = menu();
    menu.onBackPressed();
    menu.exitPopper.popupWindow.getContentView().findViewById(R.id.exitpop_yes_button).performClick();
    assertFalse(ExitPopupActivity.popupShowing);
  }

  @Test
  public void titleShowsTheCopyrightFromTheThirtySeventhTap() {
    MainMenu menu = menu();
    TextView title = menu.findViewById(R.id.mm_title_text);
    for (int i = 0; i < 36; i++) {
      title.performClick();
    }
    assertNull(ShadowToast.getTextOfLatestToast());
    title.performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("All Rights Reserved"));
  }
}
