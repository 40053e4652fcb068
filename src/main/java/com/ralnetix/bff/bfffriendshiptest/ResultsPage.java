/*
 * Shows a friendship test score, animates it, and lets the user save it to the stored history,
 * share it, or move on to the history list or the names input page. onCreate reads the score and
 * names from the intent extras, builds the six heart slide animations and a pulsing score that
 * repeats a score-dependent number of times, then posts a ResultsAnimator after 3.5 seconds.
 * Saving goes through saveResult, guarded by isResultSaved so one score is stored once, and
 * leaving unsaved goes through a save prompt. The banner ad is built after layout, follows the
 * consent status through updateAdConsent, and is destroyed on the first user leave unless
 * navigateTo has just run.
 */
package com.ralnetix.bff.bfffriendshiptest;

import app.promo.ButtonHandler;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.internal.DefaultButtonHandler;
import app.internal.SdkSettings;

import app.ui.RepeatingAnimListener;
import app.ui.ResultsAnimator;
import app.ui.ResultsRightSlideListener;
import app.ui.TestResultsStore;
import app.ui.HistoryEntry;
import app.ui.ResultsRightMiddleSlideListener;
import app.ui.ResultsRightFarSlideListener;
import app.ui.ResultsLeftSlideListener;
import app.ui.ResultsLeftFarSlideListener;
import app.ui.ResultsLeftMiddleSlideListener;
import app.ui.ProgressCounterRunnable;
import app.ui.ResultsConsentFormListener;
import app.ui.ResultsConsentListener;
import app.ui.RepeatAnimListener;
import app.ui.RatingDialog;

import app.share.ShareIntentHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the click listener for the settings dialog buttons, which onClick tells apart by view
 * id.
 */
public class ResultsPage extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index 0, used by saveResult for the first name and its first friend when the history comes
     * back null.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Score from the intent's "Result" extra; stays 99 when the intent has no extras, and getInt
     * also returns 99 when only the key is missing.
     */
    public int result = 99;
    public String yourName;
    public String friendsName;
    /**
     * Each slide set holds a pivot, a translation and the shared scale-up; false means each child
     * keeps its own interpolator.
     */
    public final AnimationSet rightSlideSet = new AnimationSet(false);
    public final AnimationSet rightMiddleSlideSet = new AnimationSet(false);
    public final AnimationSet rightFarSlideSet = new AnimationSet(false);
    public final AnimationSet leftSlideSet = new AnimationSet(false);
    public final AnimationSet leftMiddleSlideSet = new AnimationSet(false);
    public final AnimationSet leftFarSlideSet = new AnimationSet(false);
    public TextView resultText;
    public Button differentTestButton;
    public LinearLayout nightView;
    public SharedPreferences preferences;

    /**
     * Set once saveResult has stored the score; saveResult, onBackPressed and rpHist all check it,
     * so the score is stored at most once and the save prompt is skipped afterwards.
     */
    public boolean isResultSaved = false;
    /**
     * Built with the score, so it has to be created after the extras are read; onClick uses its
     * context and store intents for the rate button.
     */
    public RatingDialog resultsHelper;
    /**
     * Set by goToNamesInput before finish, so a second call, such as the delayed exit after a
     * save, neither bumps the question set again nor starts NamesInput twice.
     */
    public boolean isLeaving = false;
    /**
     * Counts settings dialog openings; from the 40th opening on, every opening shows a notice
     * toast.
     */
    public int toastCounter = 0;
    public LinearLayout resultLayout;
    public LinearLayout buttonLayout;
    public boolean isRightToLeft;

    public final TestResultsStore resultStore = new TestResultsStore();

    /**
     * One-element array, so the value inside can change while the field stays final.
     */
    public final boolean[] counterFinished = new boolean[]{false};
    public ArrayList<HistoryEntry> savedResults;
    public final ShareIntentHelper shareIntentHelper = new ShareIntentHelper();
    public ImageButton settingsButton;
    public Dialog settingsDialog;
    /**
     * True while a save prompt, settings dialog, share chooser or store page opened from here is
     * up; dialog handlers and DelayedExitRunnable clear it.
     */
    public boolean isDialogShowing = false;

    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    public com.google.android.gms.ads.AdView adView;
    /**
     * Single slot holding the current ad request; updateAdConsent replaces it whenever the consent
     * status changes.
     */
    public final com.google.android.gms.ads.AdRequest[] adRequests = new com.google.android.gms.ads.AdRequest[1];
    public FrameLayout adViewContainer;
    public com.google.ads.consent.ConsentInformation consentInformation;
    public com.google.ads.consent.ConsentForm consentForm;
    // 0 = not set yet, 1 = default ads, 2 = non-personalised ads
    public int consentStatus = 0;
    /**
     * Set by destroyAdView so that neither it nor onDestroy destroys the banner a second time.
     */
    public boolean adViewDestroyed = false;
    /**
     * Set by navigateTo and reset in onResume; while it is true, destroyAdView leaves the banner
     * alone.
     */
    public boolean wentToHistoryList = false;
    public ImageView rightTopHeart;
    public ImageView rightMiddleHeart;
    public ImageView rightBottomHeart;
    public ImageView leftTopHeart;
    public ImageView leftMiddleHeart;
    public ImageView leftBottomHeart;
    public boolean leftSlideFlag;
    public boolean leftMiddleSlideFlag;
    public boolean leftFarSlideFlag;
    public boolean rightSlideFlag;
    public boolean rightMiddleSlideFlag;
    public boolean rightFarSlideFlag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.results_page);

        // Starts with a default request and status 1 to match, so the updateAdConsent(false) call
        // in initializeAdmobAdView finds nothing to change.
        adRequests[0] = new com.google.android.gms.ads.AdRequest.Builder().build();
        consentStatus = 1;

        // This file also holds "BFFTQuestionSet" and "bffVisitCounter".
        preferences = getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
        // Per-locale resource flag; it picks which pair of slide animations each navigation uses.
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);

        adViewContainer = findViewById(R.id.rp_ad_view_container);
        // Posting defers the banner until the container has been laid out, so its measured width
        // can size the adaptive ad.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                initializeAdmobAdView();
            }
        });

        nightView = findViewById(R.id.nightView);

        settingsButton = findViewById(R.id.rpSettings);

        // Each animation is loaded once; the pivots and the scale-up are added to several sets
        // below, so those sets share the same Animation objects.
        final Animation right_pulsating_heart2 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.scale_up);
        final Animation pivot_right1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.pivot_right);
        final Animation pivot_left1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.pivot_left);
        final Animation far_left_movement1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.translate_left);
        final Animation middle_left_movement1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.translate_middle_left);
        final Animation lefter_movement1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.translate_lefter);
        final Animation far_right_movement1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.translate_right);
        final Animation middle_right_movement1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.translate_middle_right);
        final Animation righter_movement1 = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.translate_righter);

        rightSlideSet.addAnimation(pivot_right1);
        rightSlideSet.addAnimation(far_right_movement1);
        rightSlideSet.addAnimation(right_pulsating_heart2);
        // Every set gets its own listener class, each holding this page.
        rightSlideSet.setAnimationListener(new ResultsRightSlideListener(ResultsPage.this));

        rightMiddleSlideSet.addAnimation(pivot_right1);
        rightMiddleSlideSet.addAnimation(middle_right_movement1);
        rightMiddleSlideSet.addAnimation(right_pulsating_heart2);
        rightMiddleSlideSet.setAnimationListener(new ResultsRightMiddleSlideListener(ResultsPage.this));

        rightFarSlideSet.addAnimation(pivot_right1);
        rightFarSlideSet.addAnimation(righter_movement1);
        rightFarSlideSet.addAnimation(right_pulsating_heart2);
        rightFarSlideSet.setAnimationListener(new ResultsRightFarSlideListener(ResultsPage.this));

        leftSlideSet.addAnimation(pivot_left1);
        leftSlideSet.addAnimation(far_left_movement1);
        leftSlideSet.addAnimation(right_pulsating_heart2);
        leftSlideSet.setAnimationListener(new ResultsLeftSlideListener(ResultsPage.this));

        leftFarSlideSet.addAnimation(pivot_left1);
        leftFarSlideSet.addAnimation(lefter_movement1);
        leftFarSlideSet.addAnimation(right_pulsating_heart2);
        leftFarSlideSet.setAnimationListener(new ResultsLeftFarSlideListener(ResultsPage.this));

        leftMiddleSlideSet.addAnimation(pivot_left1);
        leftMiddleSlideSet.addAnimation(middle_left_movement1);
        leftMiddleSlideSet.addAnimation(right_pulsating_heart2);
        leftMiddleSlideSet.setAnimationListener(new ResultsLeftMiddleSlideListener(ResultsPage.this));

        rightTopHeart = findViewById(R.id.right_top_heart);
        rightMiddleHeart = findViewById(R.id.right_middle_heart);
        rightBottomHeart = findViewById(R.id.right_btm_heart);
        leftTopHeart = findViewById(R.id.left_top_heart);
        leftMiddleHeart = findViewById(R.id.left_middle_heart);
        leftBottomHeart = findViewById(R.id.left_btm_heart);

        resultLayout = findViewById(R.id.resultLayout);
        buttonLayout = findViewById(R.id.rpButtonLayout);
        differentTestButton = (Button) findViewById(R.id.differentTest);
        // A null transformation method turns off the button's all-caps transform, so the label
        // shows as written.
        differentTestButton.setTransformationMethod(null);

        // The names stay null when the intent carries no extras at all, and become empty strings
        // when only their keys are missing.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            result = extras.getInt("Result", 99);
            yourName = extras.getString("YourName", "");
            friendsName = extras.getString("FriendsName", "");
        }

        resultsHelper = new RatingDialog(ResultsPage.this, preferences, result);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "font/sniggles.otf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "font/slab.otf");

        resultText = (TextView) findViewById(R.id.resultTV);
        resultText.setTypeface(font1);

        differentTestButton.setTypeface(font2);
        int finalResult = result;

        // The pulse repeat count grows with the score. Example with result 80: levels 40,
        // upperPart 68.0, summedMax = 12*260 + 28*170 + 40*120 = 12680, 12680/1200.0 = 10.57
        // truncated to 10, so repeatCount = 10*2 + 3 = 23. A score of 0 gives summedMax 0 and
        // repeatCount 3.
        int levels = (finalResult / 2);

        int max1 = 120;
        int max2 = 170;
        int max3 = 260;

        double upperPart = 0.85 * finalResult;
        double summedMax = (finalResult - upperPart) * max3 + ((upperPart - levels) * max2 + levels * max1);

        int repeatCount = (int) (summedMax / 1200.0) * 2 + 3;
        // Both listeners get this same counter array and the same repeatCount, and each is handed
        // the other animation, so pulseHeart and pulseDown alternate while sharing one count.
        final int[] counter = new int[]{0};
        final Animation pulseHeart = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.pulse_heart);
        final Animation pulseDown = AnimationUtils.loadAnimation(ResultsPage.this, R.anim.pulse_down);

        pulseHeart.setAnimationListener(new RepeatAnimListener(ResultsPage.this, counter, repeatCount, pulseDown));
        pulseDown.setAnimationListener(new RepeatingAnimListener(ResultsPage.this, counter, repeatCount, pulseHeart));

        resultText.startAnimation(pulseHeart);

        final Random rand = new Random();
        final Handler handler1 = new Handler();

        // After 3.5 s of pulsing, ResultsAnimator takes over with the score, the Random and this
        // same handler.
        handler1.postDelayed(new ResultsAnimator(ResultsPage.this, finalResult, rand, handler1), 3500);
    }

    // Creates the adaptive banner, resets the ad request to default and asks for the consent status
    private void initializeAdmobAdView() {
        adView = new com.google.android.gms.ads.AdView(ResultsPage.this);
        adView.setAdUnitId(adUnitId);
        // Clearing the container first means a repeat call leaves only the new banner in it.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        int adapterSize;

        Display display = ResultsPage.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Despite its name, this holds the screen density, the pixels-per-dp factor.
        float widthPixels = outMetrics.density;

        float adWidthPixels = adViewContainer.getWidth();

        // Width is still 0 before layout, so the full screen width in pixels is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the adaptive size. Example: 1080 px at density 2.625 gives 411
        // dp after truncation.
        adapterSize = (int) (adWidthPixels / widthPixels);

        // Asks the Mobile Ads SDK for an anchored banner size that suits this width in the current
        // orientation.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ResultsPage.this, adapterSize);

        adView.setAdSize(adSize);

        // Resets the request to the default kind; with consentStatus already 1 from onCreate, this
        // call only logs.
        updateAdConsent(false);

        String[] publisherIds = {"pub-0000000000000000"};

        consentInformation = com.google.ads.consent.ConsentInformation.getInstance(this);

        // The consent info update runs asynchronously; ResultsConsentListener receives the answer
        // with a reference to this page.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ResultsConsentListener(ResultsPage.this));
    }

    @Override
    public final void onBackPressed() {
        // Unsaved score: prompt with Save, which saves and then leaves after 1250 ms through
        // SaveDialogListener, or No thanks, which leaves at once. Saved score: leaves at once.
        if (!isResultSaved) {
            String message = getResources().getString(R.string.leavingNoSave) + " " + friendsName + " " + getResources().getString(R.string.beforeExiting);
            isDialogShowing = true;
            AlertDialog.Builder alert = new AlertDialog.Builder(ResultsPage.this, R.style.MyDialogTheme);
            alert.setTitle(getResources().getString(R.string.saveDetails));
            alert.setMessage(message);
            alert.setPositiveButton(getResources().getString(R.string.save), new SaveDialogListener(ResultsPage.this));
            alert.setNegativeButton(getResources().getString(R.string.no_thanks), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goToNamesInput();
                    isDialogShowing = false;
                }
            });

            alert.setIcon(R.drawable.save_star);

            alert.create().show();
        } else {
            goToNamesInput();
            isDialogShowing = false;
        }
    }

    public final void goToNamesInput() {

        if (!isLeaving) {

            // Advances the shared question set and persists it, cycling 1→2→3→4→5, with 5 wrapping
            // to 1. A value above 5 also resets to 1, and 0 or below is just incremented.
            if (NamesInput.sharedQuestionSet <= 4) {
                NamesInput.sharedQuestionSet++;
            } else {
                NamesInput.sharedQuestionSet = 1;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("BFFTQuestionSet", NamesInput.sharedQuestionSet);
            editor.apply();

            // Carries only the two names to NamesInput.
            Bundle bundle = new Bundle();

            bundle.putString("YourName", yourName);
            bundle.putString("FriendsName", friendsName);

            // Close the current activity; "right to left" languages use mirrored slide animations
            int slideInAnimation;
            int slideOutAnimation;
            // Go to name input input page
            if (!isRightToLeft) {
                // Left-to-right uses the "back" slide pair for this return trip, the reverse of
                // the pair rpHist uses for going forward.
                slideInAnimation = R.anim.slide_in_back;
                slideOutAnimation = R.anim.slide_out_back;
            } else {
                slideInAnimation = R.anim.slide_in;
                slideOutAnimation = R.anim.slide_out;
            }

            navigateTo(NamesInput.class, slideInAnimation, slideOutAnimation, bundle);
            // Marked before finish, so isLeaving blocks any repeat call from here on.
            isLeaving = true;
            finish();
        }
    }

    /**
     * Opens the history list with fromResultPage=true. With no saved score it first offers to
     * save, and both dialog choices then navigate, the save path after a 1250 ms delay. Unlike
     * goToNamesInput, this method does not call finish.
     */
    public void rpHist(View view) {
        Typeface font = Typeface.createFromAsset(getAssets(), "font/slab.otf");
        String message = getResources().getString(R.string.leavingNoSave) + " " + friendsName + " " + getResources().getString(R.string.beforeExiting);

        if (!isResultSaved) {
            AlertDialog.Builder alert = new AlertDialog.Builder(ResultsPage.this, R.style.MyDialogTheme);
            alert.setTitle(getResources().getString(R.string.saveDetails));
            alert.setMessage(message);
            alert.setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // saveResult runs first and shows its toast; the navigation then follows on a
                    // new Handler created on the main thread.
                    saveResult();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // "right to left" languages use mirrored slide animations
                            int slideInAnimation;
                            int slideOutAnimation;

                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromResultPage", true);

                            // Open Results History list
                            if (!isRightToLeft) {

                                slideInAnimation = R.anim.slide_in;
                                slideOutAnimation = R.anim.slide_out;

                            } else {
                                slideInAnimation = R.anim.slide_in_back;
                                slideOutAnimation = R.anim.slide_out_back;
                            }

                            navigateTo(HistoryList.class, slideInAnimation, slideOutAnimation, bundle);
                        }
                    }, 1250);
                }
            });
            alert.setNegativeButton(getResources().getString(R.string.no_thanks), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "right to left" languages use mirrored slide animations
                    int slideInAnimation;
                    int slideOutAnimation;

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromResultPage", true);

                    // Open Results History list
                    if (!isRightToLeft) {

                        slideInAnimation = R.anim.slide_in;
                        slideOutAnimation = R.anim.slide_out;

                    } else {
                        slideInAnimation = R.anim.slide_in_back;
                        slideOutAnimation = R.anim.slide_out_back;
                    }

                    navigateTo(HistoryList.class, slideInAnimation, slideOutAnimation, bundle);
                }
            });
            alert.setIcon(R.drawable.save_star_3);

            alert.create().show();
            isDialogShowing = true;
        } else {
            // "right to left" languages use mirrored slide animations
            int slideInAnimation;
            int slideOutAnimation;

            Bundle bundle = new Bundle();
            bundle.putBoolean("fromResultPage", true);

            // Open Results History list
            if (!isRightToLeft) {

                slideInAnimation = R.anim.slide_in;
                slideOutAnimation = R.anim.slide_out;

            } else {
                slideInAnimation = R.anim.slide_in_back;
                slideOutAnimation = R.anim.slide_out_back;
            }

            isDialogShowing = false;
            navigateTo(HistoryList.class, slideInAnimation, slideOutAnimation, bundle);
        }
    }

    public void rpSettingsButton(View view) {
        // A fresh settings dialog is built on every tap and replaces the one held in
        // settingsDialog.
        settingsDialog = new Dialog(ResultsPage.this, R.style.CustomDialog);

        settingsDialog.setTitle(getResources().getString(R.string.action_settings));
        settingsDialog.setContentView(R.layout.menu_pop);

        // Copies the window's current attributes when there is a window, then sizes the dialog to
        // its content and pins it to the top end corner.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = settingsDialog.getWindow();

        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
        }

        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.TOP | Gravity.END;

        if (window != null) {
            window.setAttributes(wmlp);
        }

        Button shareApp = (Button) settingsDialog.findViewById(R.id.setShareApp);
        Button freeApps = (Button) settingsDialog.findViewById(R.id.setFreeApps);
        Button rateApp = (Button) settingsDialog.findViewById(R.id.setRateApp);
        // The rate button is hidden when the stored visit counter is 1, which includes the case
        // where the key is absent, because 1 is the default.
        int bffCount = preferences.getInt("bffVisitCounter", 1);

        if (bffCount == 1) {
            rateApp.setVisibility(View.GONE);
        } else {
            rateApp.setVisibility(View.VISIBLE);
        }

        Button about_Us = (Button) settingsDialog.findViewById(R.id.setAbousUs);
        Button privacy_Policy = (Button) settingsDialog.findViewById(R.id.setPrivacyPolicy);
        Button setGDPRSettings = (Button) settingsDialog.findViewById(R.id.setGDPRSettings);

        shareApp.setOnClickListener(this);

        ButtonHandler binder;

        // Picks the handler for the free apps button: the ButtonBinder singleton when SdkSettings
        // reports enabled, otherwise a DefaultButtonHandler.
        if (SdkSettings.current.isEnabled()) {
            binder = com.appbrain.core.ButtonBinder.INSTANCE;
        } else {
            binder = new DefaultButtonHandler();
        }

        toastCounter = toastCounter + 1;

        if (toastCounter >= 40) {
            Toast.makeText(ResultsPage.this, " \u00a9 2019-2023 Example Apps \n       All Rights Reserved", Toast.LENGTH_LONG).show();
        }

        // getPackageInfo throws NameNotFoundException when the Play Store package is not
        // installed, and that is the only way isVending becomes false.
        boolean isVending = true;

        try {
            ResultsPage.this.getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            isVending = false;
        }

        // With the Play Store the button goes through onClick; without it the binder's applyStyle
        // is applied and this listener is never set.
        if (isVending) {
            freeApps.setOnClickListener(this);
        } else {
            binder.applyStyle(ResultsPage.this, freeApps);
        }

        rateApp.setOnClickListener(this);
        about_Us.setOnClickListener(this);
        privacy_Policy.setOnClickListener(this);
        setGDPRSettings.setOnClickListener(this);

        LinearLayout pop_up = (LinearLayout) settingsDialog.findViewById(R.id.menu_layout);
        // Tapping the menu layout itself, rather than one of its buttons, dismisses the dialog.
        pop_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsDialog != null) {
                    settingsDialog.dismiss();
                }
            }
        });

        settingsDialog.show();
        isDialogShowing = true;
        // Attached after show; it clears isDialogShowing however the dialog closes.
        settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
    }

    public void rpShare(View view) {

        // Builds a plain-text message from the friend's name, the score with a percent sign and
        // the store link, then opens an untitled chooser. If building it throws, the trace is
        // printed and no chooser is shown.
        Intent shareIntent;
        String name = friendsName;
        int result = this.result;

        try {
            String playstorePath = getString(R.string.playstore_header) + getString(R.string.playstore_link);
            String message = getResources().getString(R.string.myfriendship) + " " + name + " " + getString(R.string.is) + " " + result + "%, " + getString(R.string.strongTestYours) + playstorePath;
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.setType("text/plain");
        } catch (Exception e) {
            e.printStackTrace();
            shareIntent = null;
        }
        if (shareIntent != null) {
            Intent chooser = Intent.createChooser(shareIntent, null);
            isDialogShowing = true;
            startActivity(chooser);
        }
    }

    public void rpSave(View view) {
        saveResult();
    }

    /**
     * Stores the score through TestResultsStore, whose entries are titled by your name and hold a
     * people list of friends; addTestResult attaches the dated score to a friend by index. Once
     * isResultSaved is true, it does nothing.
     */
    public final void saveResult() {
        if (!isResultSaved) {

            // A NullPointerException from loading is printed and swallowed; savedResults then
            // keeps its earlier value, which is null on a first call and routes to the branch for
            // a null history.
            try {
                savedResults = resultStore.loadEntries(ResultsPage.this);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Add to the saved results if there are any, otherwise start a new list
            if (savedResults != null) {
                // 676 marks "not found" in both searches. Example: stored names [A, B] with
                // yourName B gives index 1, while yourName C leaves 676.
                int yourNameIndex = 676;
                String name = yourName;
                int savedNamesSize = savedResults.size();

                for (int i = 0; i < savedNamesSize; i++) {
                    // contentEquals compares case-sensitively, so "Ann" and "ann" count as
                    // different names.
                    if (savedResults.get(i).title.contentEquals(name)) {
                        yourNameIndex = i;
                        break;
                    }
                }
                // Are you already in list?
                if (yourNameIndex != 676) {
                    int friendNameIndex = 676;
                    // get the persons list again
                    int listSize = resultStore.loadEntries(ResultsPage.this).get(yourNameIndex).people.size();

                    //Is your friend already in your list?
                    for (int i = 0; i < listSize; i++) {

                        if (resultStore.loadEntries(ResultsPage.this).get(yourNameIndex).people.get(i).name.contentEquals(friendsName)) {
                            friendNameIndex = i;
                            break;
                        }
                    }

                    HistoryEntry resultEntry;
                    // Known friend: only the dated score is added at that friend's index. New
                    // friend: addTest appends them, so their index becomes the new last position,
                    // size minus 1.
                    if (friendNameIndex != 676) {
                        resultEntry = new HistoryEntry(result, HistoryEntry.getTodayDate());
                    } else {
                        resultStore.addTest(ResultsPage.this, yourNameIndex, new HistoryEntry(friendsName, result), result);
                        friendNameIndex = resultStore.loadEntries(ResultsPage.this).get(yourNameIndex).people.size() - 1;
                        resultEntry = new HistoryEntry(result, HistoryEntry.getTodayDate());
                    }
                    resultStore.addTestResult(ResultsPage.this, yourNameIndex, friendNameIndex, resultEntry, result);
                } else {

                    // New name: it is appended and saved, then the friend is added under the new
                    // last name index, and the dated score goes under friend index 0, the only
                    // friend that name has.
                    HistoryEntry yourNameEntry = new HistoryEntry(yourName);
                    HistoryEntry friendsNameEntry = new HistoryEntry(friendsName, result);
                    HistoryEntry resultEntry = new HistoryEntry(result, HistoryEntry.getTodayDate());

                    // Check if names list is empty
                    ArrayList<HistoryEntry> names = resultStore.loadEntries(ResultsPage.this);
                    // add your name to the list
                    if (names != null) {
                        names.add(yourNameEntry);
                    } else {
                        names = new ArrayList<>();
                        names.add(yourNameEntry);
                    }
                    resultStore.saveEntries(ResultsPage.this, names, 1, false);
                    resultStore.addTest(ResultsPage.this, resultStore.loadEntries(ResultsPage.this).size() - 1, friendsNameEntry, result);
                    resultStore.addTestResult(ResultsPage.this, resultStore.loadEntries(ResultsPage.this).size() - 1, 0, resultEntry, result);
                }
                // Set only after every store call has returned, so if one throws the score stays
                // unsaved and a later tap runs the whole save again.
                isResultSaved = true;
                Toast.makeText(this, getResources().getString(R.string.resultSaved), Toast.LENGTH_LONG).show();
            } else {
                //Check if names list is empty
                // Put your name in the list
                HistoryEntry nameEntry = new HistoryEntry(yourName);
                // When the reload returns null, the new list holds only this name, so DEFAULT_CODE
                // (0) addresses both it and its first friend.
                ArrayList<HistoryEntry> names = resultStore.loadEntries(ResultsPage.this);

                if (names != null) {
                    names.add(nameEntry);
                } else {
                    names = new ArrayList<>();
                    names.add(nameEntry);
                }
                resultStore.saveEntries(ResultsPage.this, names, 1, false);

                // add the friend's test under your name
                HistoryEntry testName = new HistoryEntry(friendsName, result);
                resultStore.addTest(ResultsPage.this, DEFAULT_CODE, testName, result);

                // add the dated result to that test
                HistoryEntry resultEntry = new HistoryEntry(result, HistoryEntry.getTodayDate());
                resultStore.addTestResult(ResultsPage.this, DEFAULT_CODE, DEFAULT_CODE, resultEntry, result);

                isResultSaved = true;
                Toast.makeText(this, getResources().getString(R.string.resultSaved), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void rpDifferentTest(View view) {
        // Same path as the back button, save prompt included.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Cases that set i break to the single startActivity at the end; the others start their
        // own activity or form and return.
        switch (v.getId()) {
            case R.id.setShareApp: {
                Intent toShare = shareIntentHelper.createShareIntent(ResultsPage.this.getApplicationContext());
                // A null intent from the helper means nothing is opened.
                if (toShare != null) {
                    i = Intent.createChooser(toShare, null);
                } else {
                    return;
                }
                break;
            }
            case R.id.setFreeApps: {

                i = new Intent(Intent.ACTION_VIEW);
                // Repeats the Play Store check made in rpSettingsButton at the time of the click.
                boolean isVending = true;

                try {
                    ResultsPage.this.getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    isVending = false;
                }

                // Without the Play Store, the developer page opens on the web. With it, a market
                // search URI is tried first, and if no activity handles it the same intent is
                // reused with the web URI.
                if (!isVending) {
                    i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"));
                    startActivity(i);
                } else {
                    try {
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://search?q=pub:Example Apps"));
                        startActivity(i);

                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
                    }

                }
                return;
            }
            case R.id.setAbousUs:
                i = new Intent(ResultsPage.this, AboutUs.class);
                break;
            case R.id.setPrivacyPolicy:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                break;
            // Starts the store page through the RatingDialog's context: the market details intent
            // first, then the web one if no app handles it.
            case R.id.setRateApp: {
                Context context = resultsHelper.context;
                try {
                    context.startActivity(resultsHelper.buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(resultsHelper.buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                isDialogShowing = true;
                return;
            }
            case R.id.setGDPRSettings:
                URL privacyUrl;

                // A malformed URL is printed and replaced by null before the form builder receives
                // it.
                try {
                    privacyUrl = new URL("https://privacy.example/policy");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    privacyUrl = null;
                }
                // The form offers both personalized and non-personalized options;
                // ResultsConsentFormListener receives its events, and load() only begins loading
                // the form.
                com.google.ads.consent.ConsentForm.Builder builder = new com.google.ads.consent.ConsentForm.Builder(ResultsPage.this, privacyUrl);

                builder.withListener(new ResultsConsentFormListener(ResultsPage.this));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();

                consentForm = builder.build();
                consentForm.load();

                return;
            default:
                return;
        }
        startActivity(i);
    }

    /**
     * Switches the stored ad request between default and non-personalized and tracks the kind in
     * consentStatus, so a repeat call only logs. Example: with status 1, a true call sets status 2
     * and rebuilds the request with the npa extra; a second true call just logs.
     */
    public final void updateAdConsent(boolean isNonPersonalisedAd) {

        if (isNonPersonalisedAd) {

            if (consentStatus != 2) {
                consentStatus = 2;

                android.os.Bundle extras = new Bundle();
                // "npa" set to "1" is the AdMob adapter extra that requests non-personalized ads.
                extras.putString("npa", "1");
                adRequests[0] = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras).build();
            } else {
                Log.i("AdRequest status", "We didn't need to change the consent status, it was already set to nonPersonalised.");
            }
        } else {

            if (consentStatus != 1) {
                consentStatus = 1;

                adRequests[0] = new com.google.android.gms.ads.AdRequest.Builder().build();
            } else {
                Log.i("AdRequest status", "We didn't need to change the consent status, it was already set to default.");
            }
        }
    }

    @Override
    public final void onPause() {

        Log.i("OpenAppAds...Results Page...:", "Got to the onPause in the result page class");

        // adView is null until the posted initialization runs, hence the check.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {

        // Reset the bool
        wentToHistoryList = false;

        // Clearing wentToHistoryList on return means a later leave, such as pressing Home, lets
        // destroyAdView act.
        Log.i("OpenAppAds...Results Page...:", "Got to the onResume in the result page class");

        super.onResume();

        if (adView != null) {
            Log.i("OpenAppAds...Results Page...:", "Got to the adView was not equal to null inside of the onResume in the result page class");
            adView.resume();
        } else {
            Log.i("OpenAppAds...Results Page...:", "Got to the adView IS equal to null inside of the onResume in the result page class");
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the banner before the activity is torn down, unless destroyAdView already did.
        if (adView != null && !adViewDestroyed) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onUserLeaveHint() {
        Log.i("OpenAppAds...Results Page...:", "Got to the onUserLeaveHint");

        // Called on a user-initiated leave; destroyAdView decides whether the banner goes.
        destroyAdView();

        super.onUserLeaveHint();
    }

    private void destroyAdView() {
        // Destroys at most once, and never while wentToHistoryList shows that the leave came from
        // navigateTo.
        if (adView != null && !adViewDestroyed && !wentToHistoryList) {
            Log.i("OpenAppAds...Results Page...:", "AdView isn't null and the adView is not destroyed and wentToHistoryList is false");
            adView.destroy();

            // bool to ensure we only destroy the ad when first leaving the result page
            adViewDestroyed = true;

            try {
                // Removal or hiding failures are printed and logged; adViewDestroyed is already
                // set, so this is not attempted again.
                adViewContainer.removeView(adView);
                adViewContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("OpenAppAds...Results Page...:", "There was an error trying to remove the adView");
            }
        } else {
            Log.i("OpenAppAds...Results Page...:", "Not destroying adView or removing adContainerView inside of destroyAdView(),  adView null status is " + (adView == null) + " and adViewDestroyed bool is set to " + adViewDestroyed);
        }
    }

    /**
     * Runs the score reveal on the given page: it tweens the score's text color, fades in the
     * night overlay and starts ProgressCounterRunnable after 50 ms, with both tweens sharing one
     * duration.
     */
    public static void animateResult(ResultsPage page, final int result) {

        // The level tells us how much time to spend animating the result
        int levels = (result / 2);
        // max1 through max3 weight the animation time for each part of the result
        int max1 = 80;
        int max2 = 130;
        int max3 = 250;

        // Example with result 80: 40*80 = 3200, (int)(0.35*80*130) = 3640, (int)(80*0.15*250) =
        // 3000, so both tweens last 9840 ms. A score of 0 gives 0 ms.
        int summedMax = (levels * max1) + (int) (0.35 * result * max2) + (int) (result * 0.15 * max3);

        //  Begin the ObjectAnimator for the number text
        ObjectAnimator numOscillation = ObjectAnimator.ofInt(page.resultText, "textColor", Color.rgb(25, 128, 152), Color.rgb(22, 28, 57));
        // ArgbEvaluator blends each color channel separately; a plain int evaluator would step
        // through the packed value and show unrelated colors.
        numOscillation.setEvaluator(new android.animation.ArgbEvaluator());
        numOscillation.setDuration(summedMax);
        numOscillation.start();

        AlphaAnimation darken;
        // Drives the result counter animation
        final Handler durationStopwatch = new Handler();
        // Fade in the night overlay
        darken = new AlphaAnimation(0f, 1f);
        darken.setDuration(summedMax);
        // fillAfter keeps the overlay fully opaque once the fade ends, instead of snapping back.
        darken.setFillAfter(true);
        page.nightView.startAnimation(darken);

        // The ticker receives the same Handler that posts it.
        final Runnable ticker = new ProgressCounterRunnable(page, result, durationStopwatch);

        // Start the counter shortly after
        durationStopwatch.postDelayed(ticker, 50);
    }

    // Opens an activity with the given slide animations
    public final void navigateTo(Class<?> destination, int slideInAnimation, int slideOutAnimation, Bundle bundle) {

        // Set for every destination, not only HistoryList, so destroyAdView skips the banner on
        // the leave hint that follows this navigation.
        wentToHistoryList = true;
        Intent intent = new Intent(this, destination);
        // NO_ANIMATION suppresses the default transition; overridePendingTransition, called right
        // after startActivity, applies the chosen pair instead.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // With CLEAR_TOP, if the destination is already on the back stack, the activities above it
        // are closed.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(slideInAnimation, slideOutAnimation);
    }

}
