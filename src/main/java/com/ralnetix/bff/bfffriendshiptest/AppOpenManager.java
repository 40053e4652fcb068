/*
 * Manages one cached app open ad. The constructor registers for activity callbacks, process
 * lifecycle events and screen broadcasts. onActivityCreated runs checkConsent for activities whose
 * names contain Splash or MainMenu to choose the AdRequest, and fetchAd loads an ad and records
 * its load time. On process ON_START, onStart calls showAdIfAvailable with the activity last
 * started or resumed. Static flags and MyApplication.isAppInForeground decide whether a show
 * happens. A dismissed or failed ad is cleared and the next one is fetched at once.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AdState;
import app.ui.ScreenStateReceiver;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads and shows app open ads, following the activities and the process lifecycle of the application.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Replaced by each fetchAd call that gets past the freshness check; checkConsent with ad true
     * loads with whatever this holds when the consent answer arrives.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * Set on every resume and on start unless an app open ad is showing, and cleared when any
     * activity is destroyed; onStart shows the ad over it.
     */
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds of the last successful load; isAdAvailable measures the ad's age
     * from it.
     */
    public long loadTime = 0;
    /**
     * Null until the first consent answer or failure arrives, then replaced on each one; fetchAd
     * falls back to defaultAdRequest while it is null.
     */
    public AdRequest adRequest;
    /**
     * Set true when a load fails or an activity whose name contains AdActivity is destroyed, and
     * false when such an activity starts.
     */
    public static boolean openAdDismissed;

    public AppOpenAd appOpenAd = null;
    /**
     * True from the call to show until the ad is dismissed or fails to show; it blocks a second
     * show and stops onActivityStarted from replacing currentActivity.
     */
    public static boolean appOpenAdShowing;
    public static boolean deviceLocked;
    /**
     * Fixed in the constructor and used by fetchAd only while adRequest is null.
     */
    public final AdRequest defaultAdRequest;

    public static ScreenStateReceiver screenReceiver;
    /**
     * Starts true; showAdIfAvailable shows an ad only while it is true.
     */
    public static boolean screenOn = true;

    public static boolean interstitialShowing;
    /**
     * Static, so the constructor's assignment from the app_open_id string resource replaces this
     * value for every instance.
     */
    public static String adUnitId = "abc";
    /**
     * Counts save-state callbacks; only the log reads it.
     */
    public int saveInstanceCount = 0;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication myApplication) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the Constructor");

        this.application = myApplication;
        // The field is static, so the last constructed manager decides the ad unit for all
        // instances.
        this.adUnitId = myApplication.getString(R.string.app_open_id);

        //Register your Activity Lifecycle Callbacks
        this.application.registerActivityLifecycleCallbacks(this);

        //Register this observer with the ProcessLifecycleOwner
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        isDeviceSecure(application);

        //Set up the ScreenListener
        // Define a filter for the screen on, screen off and user present broadcasts
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_USER_PRESENT);

        // Create an instance of your BroadcastReceiver
        screenReceiver = new ScreenStateReceiver(this);

        // Register the receiver with the application context
        application.getApplicationContext().registerReceiver(screenReceiver, screenStateFilter);

        Log.i("OpenAppAds....AppOpenManager...", "Got to the getAdRequest");
        if (adRequest != null) {
            Log.i("OpenAppAds....AppOpenManager...", "The AdRequest string is " + adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
            this.defaultAdRequest = adRequest;
        } else {
            Log.i("OpenAppAds....AppOpenManager...", "The adRequest was null, setting a default of NPA1");
            // The default request carries the npa extra set to 1, the same extra the
            // non-personalised consent outcomes add.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            this.defaultAdRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
    }

    /**
     * Refreshes adRequest from the consent result. When ad is true, it loads an ad with that
     * request and with whatever loadCallback fetchAd last set.
     */
    public final void checkConsent(Context context, boolean ad) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to top of checkConsent");
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        // The update is asynchronous, so adRequest and ConsentMode change only when a listener
        // method runs later; a fetchAd before then uses defaultAdRequest.
        consentInformation.requestConsentInfoUpdate(
                publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus status) {
                        Log.i("OpenAppAds....AppOpenManager...", "Got to the onConsentInfoUpdated");

                        // User's consent status successfully updated
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            // User location is in the EEA, so the consent status decides personalisation
                            if (status == ConsentStatus.PERSONALIZED) {
                                Log.i("OpenAppAds....AppOpenManager...", "The Result is PERSONALISED");
                                adRequest = new AdRequest.Builder().build();

                                // ConsentMode.set receives 1 after every personalised outcome and 2
                                // after every non-personalised one.
                                ConsentMode.set(1);
                            } else if (status == ConsentStatus.NON_PERSONALIZED) {
                                Log.i("OpenAppAds....AppOpenManager...", "The Result is NON-PERSONALISED");
                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");

                                adRequest = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                                ConsentMode.set(2);
                            } else {
                                Log.i("OpenAppAds....AppOpenManager...", "The Result is the user has not set a consent preference yet");
                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");

                                adRequest = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                                ConsentMode.set(2);
                            }
                        } else {
                            // User information is not required
                            Log.i("OpenAppAds....AppOpenManager...", "The Result is user is outside the EEA");
                            adRequest = new AdRequest.Builder().build();

                            ConsentMode.set(1);
                        }
                        // With ad true this loads straight away, without the freshness check
                        // fetchAd makes, and a successful load replaces appOpenAd through the
                        // shared callback.
                        if (ad) {
                            Log.i("OpenAppAds....AppOpenManager...", "Akkkker Breakkkkkkkkkkkkkkker, We got a smokkkkkkkkkkkkkkkkkkkkker!");
                            AppOpenAd.load(application, adUnitId, adRequest,
                                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        // User's consent status failed to update
                        Log.i("OpenAppAds....AppOpenManager...", "The Result is onFailedToUpdateConsentInfo was reached");
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");

                        adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                        System.out.println("DEBUG 119 FAILED TO UPDATE CONSENT");
                        ConsentMode.set(2);

                    }
                });
    }

    /**
     * Request an ad.
     */
    public final void fetchAd() {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the fetchAd");
        // Returns early only while a cached ad is under four hours old; otherwise a new load
        // starts.
        if (isAdAvailable()) {
            Log.i("OpenAppAds....AppOpenManager...", "An Ad was available, leaving fetchAd()");
            return;
        }

        // A new callback on each load; it is kept in the field so that checkConsent's load reports
        // to the same handlers.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.i("OpenAppAds....AppOpenManager...", "Got to the onAdLoaded");
                // Called when an app open ad has loaded.
                appOpenAd = ad;
                // Stamping the time on arrival starts the four-hour window that isAdAvailable
                // checks.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("OpenAppAds....AppOpenManager...", "Got to the onAdFailedToLoad");
                // Called when an app open ad has failed to load.
                openAdDismissed = true;
            }
        };
        // This load uses the adRequest chosen by checkConsent, or defaultAdRequest before it has
        // answered.
        AppOpenAd.load(
                application, adUnitId, adRequest != null ? adRequest : defaultAdRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Checks that an ad is loaded and that it was loaded less than four hours ago.
     */

    public final boolean isAdAvailable() {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the isAdAvailable(), appOpenAd null status is " + (appOpenAd == null));
        boolean response = false;
        if (appOpenAd != null) {
            Log.i("OpenAppAds....AppOpenManager...", "Got to the wasLoadTimeLessThanNHoursAgo");
            // Example: loaded at 1,000 ms and checked at 14,400,999 ms gives 14,399,999, just
            // under 4 × 3,600,000 = 14,400,000, so true; one millisecond later it is false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            response = (dateDifference < (numMilliSecondsPerHour * 4));
        }
        return response;
    }

    /** Shows the ad if one isn't already showing. */
    public final void showAdIfAvailable(final Activity activity, MyApplication.OnDoneListener listener) {
        // Only the not-available branch and the two dismiss or failure callbacks call
        // listener.onDone; the other early returns and the skipped show leave it uncalled.
        Log.i("AppOpenManager", "Got to the start of the showAdIfAvailable with the listener!!");
        Log.i("AppOpenManager", "Checking to see if the screen is locked");

        // If the app open ad is already showing, do not show the ad again.
        if (appOpenAdShowing) {
            Log.i("AppOpenManager", "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.i("AppOpenManager", "The app open ad is not ready yet.");
            listener.onDone();
            fetchAd();
            return;
        }
        // This static flag is checked here and AdState.interstitialShowing is checked before show,
        // so both must be false for an ad to show.
        if (interstitialShowing) {
            Log.i("AppOpenManager", "An interstitial was showing, we wont be showing appOpenAds this time");
            return;
        }
        if (MyApplication.isAppInForeground) {
            Log.i("OpenAppAds....AppOpenManager...", "\nGot to the isAppInForeground was true, It is safe to show an ad now, setting up callback then called .show()????????????????????");
            // The callback is installed before the screen, lock and interstitial checks, so it is
            // set even when the show is skipped, and the next call replaces it.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.i("OpenAppAds....AppOpenManager...", "Got to the onAdDismissedFullscreenContent");

                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clearing the flag and the ad first means the fetchAd below finds
                            // nothing cached and starts a new load.
                            appOpenAdShowing = false;
                            listener.onDone();
                            fetchAd();
                            super.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.i("OpenAppAds....AppOpenManager...", "Got to the onAdFailedToShowFullScreenContent");

                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            appOpenAdShowing = false;

                            listener.onDone();
                            fetchAd();
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.i("OpenAppAds....AppOpenManager...", "Got to the onAdShowedFullScreenContent");
                            // Called when fullscreen content is shown.
                            super.onAdShowedFullScreenContent();
                        }
                    });

            // The ad shows only when the screen is on, deviceLocked is false and no interstitial
            // is marked in AdState; otherwise the cached ad stays for a later ON_START.
            if (screenOn && !deviceLocked && !AdState.interstitialShowing) {
                Log.i("OpenAppAds....AppOpenManager...", "All conditions were met to show the ad adsON and screen on are both true and the screen is not locked!!!!!!!!!!!!!!");
                // The flag is set before show, so the ad's own activity start does not replace
                // currentActivity.
                appOpenAdShowing = true;
                appOpenAd.show(activity);
            } else {
                String str = "Could not call show on the openAppAd. \n" +
                        "OpenAdOn was set to true.\n" +
                        "ScreenOn was set to " + screenOn + ".\n" +
                        "Device Locked was set to " + deviceLocked + "\n" +
                        "Interstitial showing state is set to : " +
                        AdState.interstitialShowing;
                Log.i("OpenAppAds....AppOpenManager...", str);
            }
        } else {
            Log.i("OpenAppAds....AppOpenManager...", "Got to the isAppInForeground was false, We will not be calling on the appOpenAd at this time as it may result in a violation");
        }
    }


    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The branches match on the activity's toString, so renaming the activity classes changes
        // which branch runs.
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivityCreated() " + activity.toString());
        boolean currentAd = false;
        if (activity.toString().contains("Splash")) {
            Log.i("OpenAppAds....AppOpenManager...", "The activity just created is the splash");
            // Splash only refreshes the request; MainMenu below also loads an ad once consent
            // answers.
            checkConsent(activity, currentAd);
        } else if (activity.toString().contains("MainMenu")) {
            Log.i("OpenAppAds....AppOpenManager...", "The activity just created is the MainMenu");
            currentAd = true;

            Log.i("OpenAppAds....AppOpenManager...", "Calling checkConsent for a fresh adRequest");
            checkConsent(activity, currentAd);
        } else {
            Log.i("OpenAppAds....AppOpenManager...", "The activity is not the splash or the mainMenu");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivityDestroyed " + activity.toString());
        // Cleared for any destroyed activity, not only the current one, until the next start or
        // resume sets it again.
        currentActivity = null;

        if (activity.toString().contains("AdActivity")) {
            Log.i("OpenAppAds....AppOpenManager...", "The activity that was just destroyed was the AdActivity setting the openAdDismissed bool to true");
            openAdDismissed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivityPaused " + activity.toString());

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivityResumed " + activity.toString());
        currentActivity = activity;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Marks the app as background on every state save; it stays false until onEnterForeground
        // sets it true again.
        MyApplication.isAppInForeground = false;
        saveInstanceCount++;
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivitySaveInstanceState " + activity.toString());
        Log.i("OpenAppAds....AppOpenManager...", "\nGot to the onActivitySaveInstanceState counter checker, the number of times onActivitySaveInstanceState was reached is:!!!!!! " + saveInstanceCount);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivityStarted " + activity.toString());
        if (activity.toString().contains("AdActivity")) {
            Log.i("OpenAppAds....AppOpenManager...", "\nIt was the adActivity that was just started!!!!");
            openAdDismissed = false;
        }
        // While an app open ad is showing, the ad's own activity must not become the target of the
        // next show.
        if (!appOpenAdShowing) {
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onActivityStopped " + activity.toString());
    }


    /**
     * LifecycleObserver methods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i("OpenAppAds....AppOpenManager...", "Got to the onStart");
        // May be null if no activity has started or resumed since the last destroy; it is passed
        // on as it is.
        Activity activity = currentActivity;
        Log.i("OpenAppAds....AppOpenManager...", "Got to the showAdIfAvailable with just the activity in it");
        // The listener does nothing, because nothing has to follow the ad when it is shown from
        // the lifecycle.
        showAdIfAvailable(activity, new MyApplication.OnDoneListener() {
            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Reports whether the keyguard is secured by a PIN, pattern or password, not whether the
     * screen is locked right now.
     */
    public static boolean isDeviceSecure(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }
}
