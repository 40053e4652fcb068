/*
 * Runs the app's main menu screen: onCreate sets fonts, click handlers and four star animation
 * sets, then posts a MainMenuRunnable to the ad container and, on devices with enough RAM, a
 * MainMenuBlinker. Every button, including those in the settings dialog, goes through the one
 * onClick switch, which navigates, shares, opens store or privacy pages, or shows the consent
 * form. Banner ads read the current request from the single slot adRequests[0], which
 * updateAdRequest rebuilds when the consent state changes; consent form results feed back into it.
 * A back press opens an exit popup with a native ad, destroys the banner, resets the static leave
 * flags and starts a delayed dismissal check. Leaving the screen through navigateTo or onDestroy
 * sets isNavigating and clears the cache directory.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.IndexedClickListener;

import app.internal.DefaultButtonHandler;
import app.internal.SdkSettings;

import app.promo.ButtonHandler;

import app.share.ShareIntentHelper;

import app.ui.AdState;
import app.ui.ConsentUpdateListener;
import app.ui.EmptyAdListener;
import app.ui.ExitPopDismissalRunnable;
import app.ui.ExitPopupActivity;
import app.ui.ExitPopupCloseListener;
import app.ui.ExitPopupNativeAdListener;
import app.ui.ExitPopupOkListener;
import app.ui.MainMenuBlinker;
import app.ui.MenuRightMiddleStarListener;
import app.ui.MenuRightStarListener;
import app.ui.MainMenuRunnable;
import app.ui.MenuLeftMiddleStarListener;
import app.ui.MenuLeftStarListener;
import app.ui.PopupDismissListener;

import com.appbrain.core.ButtonBinder;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class MainMenu extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it can be read without a MainMenu instance; onBackPressed resets it to false each
     * time the exit popup opens.
     */
    public static boolean exitPopDismissed;

    /**
     * Set to true in onUserLeaveHint and reset to false when the exit popup opens, so it records
     * whether the user left after the most recent popup.
     */
    public static boolean userLeftApp;

    public final String LOG_TAG = "OpenAppAds..MainMenu..";
    public final ShareIntentHelper shareIntentHelper = new ShareIntentHelper();

    /*
    ConsentManager variables
     */
    public ConsentForm consentForm;
    public ConsentInformation consentInformation;
    /**
     * Defaults to true, so unless something sets it false, the GDPR settings entry opens the
     * consent form instead of the not-in-EEA toast.
     */
    public boolean inEea = true;

    /*
    Various animation objects
     */
    public boolean isRightToLeft;
    /**
     * The false argument makes each child animation keep its own interpolator instead of sharing
     * the set's interpolator.
     */
    public final AnimationSet leftAnimSet = new AnimationSet(false);
    public final AnimationSet leftMiddleAnimSet = new AnimationSet(false);
    public final AnimationSet rightMiddleAnimSet = new AnimationSet(false);
    public final AnimationSet rightAnimSet = new AnimationSet(false);
    public ImageView leftStar;
    public ImageView leftMiddleStar;
    public ImageView rightMiddleStar;
    public ImageView rightStar;
    public Dialog settingsDialog;

    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Once true, destroyAdView skips its destroy and removal steps for the rest of this activity's
     * life.
     */
    public boolean adViewDestroyed = false;
    public boolean rightMiddleAnimRunning;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public int clickCount = 0;
    public boolean leftAnimRunning;
    /**
     * One-element final array, so the current request can be swapped through a fixed reference;
     * updateAdRequest replaces element 0, and the consent form callbacks load whatever it holds.
     */
    public final AdRequest[] adRequests = new AdRequest[1];
    /**
     * Holds a ConsentState value; the initial 0 matches neither constant, and onCreate sets it to
     * CONSENT_REQUEST_DEFAULT.
     */
    public int consentState = 0;

    /**
     * One-element final array that onDestroy sets to true, so the flag can be read and changed
     * through a fixed reference.
     */
    public final boolean[] destroyedFlag = {false};
    public ExitPopupActivity exitPopper;
    public boolean leftMiddleAnimRunning;
    public ConstraintLayout anchorLayout;
    public ImageButton exitButton;
    public boolean rightAnimRunning;
    /**
     * Counts settings openings; from the 40th onward, each opening also shows the rights toast.
     */
    public int settingsOpenCount = 0;

    /*
    Set once the MainMenu is navigating to a new Activity or being destroyed,
    so that dialogs are no longer shown with this Context
    */
    public boolean isNavigating = false;


    /**
     * Replaces any current banner with a new AdView, sizes it with getAdSize and starts the load
     * with the given request. Because getAdSize reads the container width, a call made after
     * layout sizes the banner to the container; a call made earlier falls back to the full screen
     * width.
     */
    public static void loadBannerAd(MainMenu menu, AdRequest adRequest) {
        menu.adView = new AdView(menu);
        menu.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing the container first keeps exactly one AdView as its child, even when this runs
        // again.
        menu.adContainer.removeAllViews();
        menu.adContainer.addView(menu.adView);
        /*
        STEP 2: Determine the screen width (less decorations) to use for the ad width.
        If the ad hasn't been laid out, default to the full screen width.
         */
        AdSize adSize = menu.getAdSize();

        /*
        STEP 4: Set the adaptive ad size on the ad view
         */
        menu.adView.setAdSize(adSize);

        /* Start loading the ad in the background. */
        menu.adView.loadAd(adRequest);

    }

    /*
    Initialise the banner and request a consent information update
     */
    public static void initAdsWithConsent(MainMenu mainMenu, MainMenu context) {

        /* Initialise the AdView and set the unitID */
        mainMenu.adView = new AdView(mainMenu);
        // Builds and sizes the banner but does not load it; loading is left to the consent update
        // result.
        mainMenu.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        mainMenu.adContainer.removeAllViews();
        mainMenu.adContainer.addView(mainMenu.adView);

        /* Declare the AdSize to use in the adView and add it to the adContainer */
        AdSize adSize = mainMenu.getAdSize();
        mainMenu.adView.setAdSize(adSize);
        // onCreate has already set CONSENT_REQUEST_DEFAULT, so this call normally only logs and
        // keeps the plain request. It rebuilds the request only if the state had moved to
        // non-personalised.
        mainMenu.updateAdRequest(false);

        /* Display banner ad dependant on the type of consent the user has given */
        mainMenu.consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};

        // The update is asynchronous; its result arrives in ConsentUpdateListener, which is handed
        // this activity.
        mainMenu.consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(mainMenu));
    }


    /**
     * Clears the cache, starts destinationClass with the given enter and exit animations, then
     * finishes this activity. Errors while clearing the cache are only printed, so navigation
     * still proceeds. NO_ANIMATION on the intent plus overridePendingTransition afterwards means
     * the two given animations are the ones used. CLEAR_TOP with NEW_TASK removes any activities
     * above an existing instance of the destination.
     */
    public final void navigateTo(int enterAnim, int exitAnim, Class destinationClass) {
        /*
         * Clears the cache dir before any new Activity/menu transition
         */
        try {
            File someDir = getCacheDir();
            // deleteRecursive is given the cache directory itself, so it also tries to delete that
            // directory. Its boolean result is ignored.
            if (someDir != null && someDir.isDirectory())
                deleteRecursive(someDir);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Bundle bundle = new Bundle();
        // Only these two destinations receive fromMainMenu=true; any other destination gets an
        // empty bundle.
        if (destinationClass == HistoryList.class || destinationClass == NamesInput.class) {
            bundle.putBoolean("fromMainMenu", true);
        }
        Intent intent = new Intent(this, destinationClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // Set before startActivity, so a consent form that finishes loading, or a settings dialog
        // opened during the transition, skips show() on this finishing activity.
        isNavigating = true;
        this.startActivity(intent);
        this.overridePendingTransition(enterAnim, exitAnim);
        finish();
    }


    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
     * first failed deletion and returns false, which leaves the remaining siblings in place. For
     * example, a dir holding a.txt and sub/b.txt removes a.txt, b.txt and sub (in list() order),
     * then dir. If list() returns null, the children are skipped and only the deletion of the
     * entry itself is attempted.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            String[] listContents = fileOrDirectory.list();
            if (listContents != null) {
                for (String child : listContents)
                    if (!deleteRecursive(new File(fileOrDirectory, child))) return false;
            }
        }

        return fileOrDirectory.delete();
    }


    /*
    Updates the AdRequest depending on user access level
     */

    public final void updateAdRequest(boolean consentStatusIsNonPersonalised) {
        // Builds a new request only when the requested kind differs from consentState; otherwise
        // it just logs and keeps adRequests[0]. Trace: after onCreate the state is 1;
        // updateAdRequest(true) builds the npa request and sets the state to 2; a second call with
        // true only logs; updateAdRequest(false) then rebuilds the plain request and sets the
        // state back to 1.
        if (consentStatusIsNonPersonalised) {
            if (consentState != ConsentState.CONSENT_REQUEST_NON_PERSONALISED) {
                Bundle extras = new Bundle();
                // The AdMob adapter reads "npa" set to "1" in its extras bundle as a request for
                // non-personalised ads.
                extras.putString("npa", "1");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adRequests[0] = adRequest;
// Change the consent state variable to match.
                consentState = ConsentState.CONSENT_REQUEST_NON_PERSONALISED;
            } else {
                Log.i("AdRequest status", "We didn't need to change the consent status, it was already set to nonPersonalised.");
            }
        } else {
            if (consentState != ConsentState.CONSENT_REQUEST_DEFAULT) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adRequests[0] = adRequest;
// Change the consent state variable to match.
                consentState = ConsentState.CONSENT_REQUEST_DEFAULT;
            } else {
                Log.i("AdRequest status", "We didn't need to change the consent status, it was already set to default.");
            }
        }
    }

    /**
     * Get an Ad Size according to the device's width.
     *
     * @return The most appropriate Ad Size.
     */
    public final AdSize getAdSize() {
        /*
        STEP 1: Determine the screen width (less decorations) to use for the ad width.
         */
        Display display = getWindowManager().getDefaultDisplay();
        // Reads the metrics of the default display; only density and widthPixels are used below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth() returns 0 until the container has been laid out, which triggers the fallback
        // below.
        float adWidthPixels = adContainer.getWidth();

        /*
         * If the ad hasn't been laid out, default to the full screen width.
         */
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, because the adaptive size API takes a width in dp. For example,
        // 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        /*
        STEP 3: Get the adaptive ad size
         */
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * If the exit popup is already showing, it only logs, so repeated back presses never stack
     * popups. Otherwise it builds a full-screen exit popup from exit_pop with yes and no listeners
     * and a custom font. It then requests a native ad into the popup, destroys the banner, resets
     * the leave flags and schedules the dismissal check.
     */
    @Override
    public final void onBackPressed() {
        if (!ExitPopupActivity.popupShowing) {
            Log.i("MAIN MENU", "REACHED THE POPPERIS NOT SHOWING INSIDE OF BACK PRESSED");
            ExitPopupActivity popper = exitPopper;
            ConstraintLayout anchor = anchorLayout;
            popper.typeface = Typeface.createFromAsset(getAssets(), "font/SOFT.otf");
            // Builds the popup's request up front; the null check below rebuilds it only if it is
            // still missing.
            popper.buildAdRequest();
            Log.i("ExitPop", "Reached callExitPopper");
            View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.exit_pop, null);
            Button yesButton = popupView.findViewById(R.id.exitpop_yes_button);
            yesButton.setOnClickListener(new ExitPopupOkListener(popper, this));
            Button noButton = popupView.findViewById(R.id.exitpop_no_button);
            // The no button only receives the popper, while the yes button also receives this
            // activity.
            noButton.setOnClickListener(new ExitPopupCloseListener(popper));
            TextView titleText = popupView.findViewById(R.id.exitPop_titleTV);
            TextView questionText = popupView.findViewById(R.id.exitPop_ays_tv);
            titleText.setTypeface(popper.typeface);
            questionText.setTypeface(popper.typeface);
            yesButton.setTypeface(popper.typeface);
            noButton.setTypeface(popper.typeface);
            // MATCH_PARENT in both dimensions makes the popup cover the whole screen; the final
            // false creates it without focus.
            popper.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
            popper.popupWindow.setAnimationStyle(R.style.animationBelowCenter);
            popper.popupWindow.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL, 0, 0);
            popper.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // A non-focusable PopupWindow does not take key events, so later back presses still
            // reach this method and hit the already-showing branch.
            popper.popupWindow.setFocusable(false);
            // Set before the native ad request, so a back press while the ad loads sees the popup
            // as already showing.
            ExitPopupActivity.popupShowing = true;
            popper.popupWindow.setOnDismissListener(new PopupDismissListener());
            if (popper.adRequest == null) {
                popper.buildAdRequest();
            }
            Log.i("ExitPop", "loadNativeAd() was just reached");
            // The loaded native ad is delivered to ExitPopupNativeAdListener together with
            // popupView, and the loader is also stored on the popper.
            AdLoader adLoader = popper.adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                    .forNativeAd(new ExitPopupNativeAdListener(popper, popupView))
                    .withAdListener(new EmptyAdListener())
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            // A failing loadAd is only printed; the popup stays open without an ad.
            try {
                adLoader.loadAd(popper.adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Once the exit popup opens the banner is removed; because of the adViewDestroyed
            // guard, later calls do nothing.
            destroyAdView();
            Log.i(LOG_TAG, "Got inside the checkForExitPopDismissal");
            exitPopDismissed = false;
            userLeftApp = false;
            final Handler handler = new Handler();
            // The first dismissal check runs 500 ms later; the runnable is given this activity and
            // the same handler.
            handler.postDelayed(new ExitPopDismissalRunnable(this, handler), 500L);
        } else {
            Log.i("MAIN MENU", "REACHED THE POPPER IS........ SHOWING INSIDE OF BACK PRESSED");
        }
}

    /**
     * The single listener for the main menu buttons and the settings dialog buttons, chosen by
     * view id. Ids that are not listed fall through and do nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.exitButton:
                // The exit button shares the back-key path, so both open the same popup and are
                // guarded by the same popupShowing check.
                onBackPressed();
                break;
            case R.id.mm_start_button:
                navigateTo(isRightToLeft ? R.anim.slide_in_back : R.anim.slide_in, isRightToLeft ? R.anim.slide_out_back : R.anim.slide_out, NamesInput.class);
                finish();
                break;
            case R.id.mm_history_button:
                navigateTo(isRightToLeft ? R.anim.slide_in_back : R.anim.slide_in, isRightToLeft ? R.anim.slide_out_back : R.anim.slide_out, HistoryList.class);
                finish();
                break;
            case R.id.mm_share_button:
            // The share button on the menu and the one in the settings dialog share this branch; a
            // null intent from the helper ends the click silently.
            case R.id.setShareApp:
                Context context = this.getApplicationContext();
                Intent intent = ShareIntentHelper.buildShareIntent(context);
                if (intent == null) return;
                Intent share = Intent.createChooser(intent, null);
                this.startActivity(share);
                break;
            case R.id.setFreeApps:
                boolean hasVending;
                try {
                    // The Play Store package lookup throws NameNotFoundException when it is
                    // absent, which selects the web URL below.
                    getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0);
                    hasVending = true;
                } catch (PackageManager.NameNotFoundException e) {
                    hasVending = false;
                }
                if (hasVending) {
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse("market://search?q=pub:Sample Developer"));
                        startActivity(intent1);
                    } catch (ActivityNotFoundException anf) {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                        startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent(Intent.ACTION_VIEW);
                    intent3.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                    startActivity(intent3);
                }
                break;
            case R.id.setRateApp:
                try {
                    // Tries the store app's details page first and falls back to the https page
                    // when no activity handles market URIs.
                    Intent rateIntent = buildStoreIntent("market://details");
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Intent rateIntent = buildStoreIntent("https://play.google.com/store/apps/details");
                    startActivity(rateIntent);
                }
                break;
            case R.id.setAbousUs:
                Intent intent5 = new Intent(this, AboutUs.class);
                startActivity(intent5);
                break;
            case R.id.setPrivacyPolicy:
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/pub"));
                startActivity(privacyIntent);
                break;
            case R.id.setGDPRSettings:
                // Outside the EEA it shows a toast and returns, so the consent form is never
                // loaded.
                if (!inEea) {
                    Toast.makeText(MainMenu.this, getResources().getString(R.string.not_in_eea), Toast.LENGTH_LONG).show();
                    return;
                }
                showConsentForm(this);
                break;
        }

    }

    public final Intent buildStoreIntent(String uriBase) {
        String uri = String.format("%s?id=%s", uriBase, getPackageName());
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        rateIntent.addFlags(flags);
        return rateIntent;
    }


    /**
     * Builds the menu: layout, default ad request, preferences, deferred ad setup, star animation
     * sets, fonts and click handlers, and the exit button. It finishes by running a RAM check that
     * decides whether to start the blinker.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        adRequests[0] = new AdRequest.Builder().build();
        // CONSENT_REQUEST_DEFAULT matches the plain request built above. A later
        // updateAdRequest(false) therefore keeps this request instead of rebuilding it.
        consentState = ConsentState.CONSENT_REQUEST_DEFAULT;

        Log.i(LOG_TAG, "Got to the onCreate");
        // prefs is kept in a field because settingsButton and the consent form listener read it
        // later.
        prefs = this.getSharedPreferences(
                "BFFFFT", Context.MODE_PRIVATE);
        final boolean vidNoticeDisplayed = prefs.getBoolean("DisplayMsg", false);


        /*
        Get users personalisation consent status
         */
        final int consentInfoVerified = prefs.getInt("consentInfoVerified", ConsentConstants.CONSENT_UNKNOWN_STATUS);


        adContainer = findViewById(R.id.mm_ad_view_container);
        // post defers MainMenuRunnable until after onCreate returns, through the view's message
        // queue.
        adContainer.post(new MainMenuRunnable(MainMenu.this));

        boolean isMDPI = getResources().getBoolean(R.bool.isMDPI);
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        boolean isHighRes = getResources().getBoolean(R.bool.is_high_density);
        boolean is_XLargeDev = getResources().getBoolean(R.bool.is_x_large_screen);
        boolean is_LargeDev = getResources().getBoolean(R.bool.is_large_screen);

        // This single scaleUpHeart instance is added to all four animation sets below.
        final Animation scaleUpHeart = AnimationUtils.loadAnimation(this, R.anim.mm_scale_up_heart);
        final Animation pivot_left = AnimationUtils.loadAnimation(this, R.anim.mm_pivot_left);
        final Animation pivot_less_left = AnimationUtils.loadAnimation(this, R.anim.mm_pivot_less_left);
        final Animation pivot_right = AnimationUtils.loadAnimation(this, R.anim.mm_pivot_right);
        final Animation pivot_less_right = AnimationUtils.loadAnimation(this, R.anim.mm_pivot_less_right);
        final Animation translate_lefter = AnimationUtils.loadAnimation(this, R.anim.mm_translate_lefter);
        final Animation translate_middle_left = AnimationUtils.loadAnimation(this, R.anim.mm_translate_middle_left);
        final Animation translate_middle_right = AnimationUtils.loadAnimation(this, R.anim.mm_translate_middle_right);
        final Animation translate_righter = AnimationUtils.loadAnimation(this, R.anim.mm_translate_righter);

        /*
        Create the 4 separate animation sets that make the 4 stars flying in and out of the main
        layout
        */
        /*
        RIGHT STAR ANIMATION SET:
         */
        rightAnimSet.addAnimation(pivot_right);
        rightAnimSet.addAnimation(translate_righter);
        rightAnimSet.addAnimation(scaleUpHeart);
        // Each set gets its own listener, built with this activity.
        rightAnimSet.setAnimationListener(new MenuRightStarListener(MainMenu.this));


        /*
        RIGHT MIDDLE STAR ANIMATION SET:
         */
        rightMiddleAnimSet.addAnimation(translate_middle_right);
        rightMiddleAnimSet.addAnimation(pivot_less_right);
        rightMiddleAnimSet.addAnimation(scaleUpHeart);
        rightMiddleAnimSet.setAnimationListener(new MenuRightMiddleStarListener(MainMenu.this));
        /*
        LEFT MIDDLE STAR ANIMATION SET:
         */
        leftMiddleAnimSet.addAnimation(pivot_less_left);
        leftMiddleAnimSet.addAnimation(translate_middle_left);
        leftMiddleAnimSet.addAnimation(scaleUpHeart);
        leftMiddleAnimSet.setAnimationListener(new MenuLeftMiddleStarListener(MainMenu.this));

        /*
        LEFT STAR ANIMATION SET:
         */
        leftAnimSet.addAnimation(pivot_left);
        leftAnimSet.addAnimation(translate_lefter);
        leftAnimSet.addAnimation(scaleUpHeart);
        leftAnimSet.setAnimationListener(new MenuLeftStarListener(MainMenu.this));

        leftStar = findViewById(R.id.mm_left_star);
        leftMiddleStar = findViewById(R.id.mm_left_middle_star);
        rightMiddleStar = findViewById(R.id.mm_right_middle_star);
        rightStar = findViewById(R.id.mm_right_star);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        /*
        Font section:
         */
        Typeface monotype = Typeface.createFromAsset(getAssets(), "font/slab.otf");
        Typeface sniggles_shero = Typeface.createFromAsset(getAssets(), "font/sniggleshero.otf");
        Typeface candy_caramel = Typeface.createFromAsset(getAssets(), "font/sniggles.otf");

        TextView TxtView = findViewById(R.id.mm_title_text);
        TxtView.setTypeface(candy_caramel);
        Button button = findViewById(R.id.mm_share_button);
        button.setTypeface(sniggles_shero);
        button.setTransformationMethod(null);
        button.setOnClickListener(this);
        button = findViewById(R.id.mm_history_button);
        button.setTypeface(sniggles_shero);
        button.setTransformationMethod(null);
        button.setOnClickListener(this);

        button = findViewById(R.id.mm_start_button);
        final Button startButton = button;
        // The title text gets an IndexedClickListener with index 1 instead of this activity's
        // onClick.
        TxtView.setOnClickListener(new IndexedClickListener(1, this));
        startButton.setTypeface(sniggles_shero);
        startButton.setTransformationMethod(null);
        startButton.setOnClickListener(this);

        anchorLayout = findViewById(R.id.mm_anchor_point);
        // One popper per activity; each back press reuses it and overwrites its popupWindow and
        // adLoader.
        exitPopper = new ExitPopupActivity();
        exitButton = findViewById(R.id.exitButton);
        exitButton.setOnClickListener(this);
        // The static AdState flag decides visibility; onResume applies it again because
        // onUserLeaveHint can clear it in the meantime.
        if (AdState.exitButtonVisible) {
            exitButton.setVisibility(View.VISIBLE);
        } else {
            exitButton.setVisibility(View.INVISIBLE);
        }

        /*
         * Check the system's total RAM and only post the MainMenuBlinker
         * if the device has more than 1350 MB
         */
        final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
        }
        // Dividing by 1048576 converts bytes to MiB. If activityManager is null, mi keeps zero
        // fields, so total is 0 and the blinker never starts.
        final long availableMegs = mi.availMem / 1048576L;
        final long total = mi.totalMem / 1048576L;
        Log.i("RAMSIZER1", String.valueOf(total));
        // For example, a totalMem of 2147483648 gives 2048, which is above 1350, while 1073741824
        // gives 1024, which is not.
        final boolean hasEnoughRam = total > 1350;

        if (hasEnoughRam) {
            Handler handler = new Handler();
            final Random random = new Random();
            // The blinker is given this activity, the Random and the same handler, and first runs
            // after 50 ms.
            handler.postDelayed(new MainMenuBlinker(this, random, handler), 50);
        }
    }


    /**
     * Sets both flags first, so callbacks that arrive later, such as the consent form loading, see
     * that the screen is going away. The cache directory is then cleared, as in navigateTo.
     */
    @Override
    public final void onDestroy() {
        destroyedFlag[0] = true;
        isNavigating = true;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        Log.i("CookieTrail", "Just destroyed the MainMenu");
        try {
            File someDir = this.getCacheDir();
            if (someDir != null && someDir.isDirectory())
                deleteRecursive(someDir);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Pauses the banner before the activity pauses.
     */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    /**
     * Resumes the banner and applies the exit button visibility again.
     */
    @Override
    public final void onResume() {
        if (adView != null) {
            adView.resume();
        }

        // AdState.exitButtonVisible may have changed while paused; for example, onUserLeaveHint
        // sets it to false.
        if (exitButton != null) {
            if (AdState.exitButtonVisible) {
                exitButton.setVisibility(View.VISIBLE);
            } else {
                exitButton.setVisibility(View.INVISIBLE);
            }
        }
        super.onResume();
    }


    /**
     * Runs when the user leaves by their own action, for example with the home key. It records
     * userLeftApp, hides the exit button for the next resume and removes the banner.
     */
    @Override
    public final void onUserLeaveHint() {
        Log.i(LOG_TAG, "Got to the onUserLeaveHint");
        userLeftApp = true;
        AdState.exitButtonVisible = false;
        destroyAdView();
        super.onUserLeaveHint();
    }

    /**
     * Each call builds a new Dialog from menu_pop, sized to wrap its content and pinned to the top
     * end of the screen. Every option in it goes through onClick, except free apps when the Play
     * Store is absent.
     */
    public void settingsButton(View view) {
        settingsOpenCount += 1;
        if (settingsOpenCount >= 40) {
            Toast.makeText(MainMenu.this, " \u00a9 2019-2023 Sample Developer \n" +
                    "       All Rights Reserved", Toast.LENGTH_LONG).show();
        }
        settingsDialog = new Dialog(MainMenu.this, R.style.CustomDialog);
        settingsDialog.setTitle(MainMenu.this.getResources().getString(R.string.action_settings));
// Then set the view
        settingsDialog.setContentView(R.layout.menu_pop);

        // Copying the current attributes first means only width, height and gravity are overridden
        // below.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
// Get the current window attributes
        Window window = settingsDialog.getWindow();
        if (window != null) {
            wlp.copyFrom(window.getAttributes());
        }

        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.TOP | Gravity.END;
        if (window != null) {
            window.setAttributes(wlp);
        }


        Button setShareApp = settingsDialog.findViewById(R.id.setShareApp);
        Button setFreeApps = settingsDialog.findViewById(R.id.setFreeApps);

        Button setRateApp = settingsDialog.findViewById(R.id.setRateApp);
        // A missing counter reads as 1, so the rate button stays hidden until bffVisitCounter
        // holds another value, such as 2.
        setRateApp.setVisibility(prefs.getInt("bffVisitCounter", 1) == 1 ? View.GONE : View.VISIBLE);
        Button setAboutApp = settingsDialog.findViewById(R.id.setAbousUs);
        Button setPrivacyPolicy = settingsDialog.findViewById(R.id.setPrivacyPolicy);
        Button setGDPRSettings = settingsDialog.findViewById(R.id.setGDPRSettings);

        setShareApp.setOnClickListener(this);
        /*
        Handler for the free apps button when the Play Store is not installed
         */
        ButtonHandler buttonBinder = SdkSettings.current.isEnabled() ? ButtonBinder.INSTANCE : new DefaultButtonHandler();

        boolean hasVending;
        try {
            getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0);
            hasVending = true;
        } catch (PackageManager.NameNotFoundException e) {
            hasVending = false;
        }
        if (hasVending) {
            setFreeApps.setOnClickListener(this);
        } else {
            buttonBinder.applyStyle(this, setFreeApps);
        }

        setRateApp.setOnClickListener(this);
        setAboutApp.setOnClickListener(this);
        setPrivacyPolicy.setOnClickListener(this);
        setGDPRSettings.setOnClickListener(this);

        LinearLayout menuLayout = settingsDialog.findViewById(R.id.menu_layout);
        // A tap on the dialog's root layout dismisses it.
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsDialog != null)
                    settingsDialog.dismiss();
            }
        });
        // Skipped once navigation or destruction has started, so no dialog is attached to a
        // finishing activity.
        if (!isNavigating)
            settingsDialog.show();
    }

    /**
     * Builds a consent form offering personalised and non-personalised ads, then loads it;
     * onConsentFormLoaded shows it. The close callback turns the choice into a request through
     * updateAdRequest and loads it into the current adView, unless PaidFor_Remove_Ads is true.
     */
    public final void showConsentForm(final Context context) {
        URL privacyUrl = null;
        try {

            privacyUrl = new URL("https://privacy-policy.example/pub");

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // If the URL failed to parse, privacyUrl would still be null here.
        ConsentForm.Builder form = new ConsentForm.Builder(context, privacyUrl);
        form.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormError(String reason) {
                // On a form error the plain request is used and loaded.
                updateAdRequest(false);
                adView.loadAd(adRequests[0]);
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // When userPrefersAdFree is true, nothing is loaded or stored.
                if (userPrefersAdFree) {
                    return;
                }
                if (consentStatus == ConsentStatus.PERSONALIZED && !prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                    updateAdRequest(false);
                    adView.loadAd(adRequests[0]);
                    prefsEditor = prefs.edit();
                    // Stores 1 (personalised verified) under consentInfoVerified.
                    prefsEditor.putInt("consentInfoVerified", ConsentConstants.CONSENT_PERSONALISED_VERIFIED).apply();
                    Log.i("BillingManager", "Consent Status is Personalised");
                } else if (consentStatus == ConsentStatus.NON_PERSONALIZED && !prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                    prefsEditor = prefs.edit();
                    // Stores 2 (non-personalised verified) under the same key, then switches to
                    // the npa request.
                    prefsEditor.putInt("consentInfoVerified", ConsentConstants.CONSENT_NON_PERSONALISED_VERIFIED).apply();
                    Log.i("BillingManager", "Consent Status is Non personalised");
                    updateAdRequest(true);
                    adView.loadAd(adRequests[0]);
                } else if (consentStatus == ConsentStatus.UNKNOWN && !prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                    // An unknown status gets the npa request but stores nothing.
                    Log.i("BillingManager", "Consent Status is unknown");
                    updateAdRequest(true);
                    adView.loadAd(adRequests[0]);
                } else {
                    /*Error section, if consent info is not updated then we will get to this point
                        If our app receives an error code when trying to get an update on consent information status
                         */
                    System.out.println("DEBUG Error!!! Got inside the onConsentClosed Unreachable");
                    Log.i("BillingManager", "Consent Status is unreachable section");
                    // This branch is reached when PaidFor_Remove_Ads is true, and then nothing
                    // loads. It is also reached for a status other than the three above, which
                    // loads the plain request.
                    if (!prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                        updateAdRequest(false);
                        adView.loadAd(adRequests[0]);
                    }
                }
            }

            @Override
            public void onConsentFormLoaded() {
                // The listener runs after build() has assigned consentForm at the end of this
                // method, so the field is set by then. BadTokenException is caught for the case
                // where the window is no longer valid.
                try {
                    if (!isNavigating)
                        consentForm.show();
                } catch (WindowManager.BadTokenException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onConsentFormOpened() {
            }
        });

        form.withPersonalizedAdsOption();
        form.withNonPersonalizedAdsOption();
        consentForm = form.build();
        // load() is asynchronous; on success, onConsentFormLoaded performs the show.
        consentForm.load();
    }

    /**
     * Called when we wish to Destroy the AdView
     */
    public final void destroyAdView() {
        // Runs its body at most once per activity because of adViewDestroyed. GONE also stops the
        // layout from keeping space for the banner.
        if (adView != null) {
            if (!adViewDestroyed) {
                Log.i(LOG_TAG, "AdView isn't null and the adView is not destroyed");
                adView.destroy();
                adViewDestroyed = true;
                try {
                    adContainer.removeView(adView);
                    adContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(LOG_TAG, "There was an error trying to remove the adView");
                }
            }
        }
    }

    /**
     * Counts taps; from the 37th onward, each tap shows a short rights toast.
     */
    public void query(View view) {
        clickCount += 1;
        if (clickCount >= 37) {
            Toast.makeText(MainMenu.this, " \u00a9 2019-2023 Sample Developer \n" +
                    "       All Rights Reserved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Values stored in prefs under consentInfoVerified; 3 is the read default when nothing has
     * been stored.
     */
    public static class ConsentConstants {  // for SharedPrefs

        static final int CONSENT_UNKNOWN_STATUS = 3;
        static final int CONSENT_NON_PERSONALISED_VERIFIED = 2;
        static final int CONSENT_PERSONALISED_VERIFIED = 1;
    }

    /**
     * Values for the consentState field, which updateAdRequest compares to decide whether to
     * rebuild the request.
     */
    public static class ConsentState {
        static final int CONSENT_REQUEST_DEFAULT = 1;
        static final int CONSENT_REQUEST_NON_PERSONALISED = 2;
    }
}
