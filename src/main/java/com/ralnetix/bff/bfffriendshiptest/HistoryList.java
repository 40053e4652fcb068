/*
 * Shows the saved test results as a list, loaded from TestResultsStore into a HistoryListAdapter,
 * with an adaptive banner ad below it. onCreate registers a home-key receiver, reads the
 * fromResultPage and fromMainMenu extras, fills the list and posts the ad setup to run after the
 * ad container is laid out. The adView, adContainer and adDestroyed fields are shared by
 * destroyAdView, the lifecycle methods and onDestroy, so the banner is destroyed at most once.
 * Back navigation depends on fromResultPage: without it the screen returns to MainMenu and
 * finishes, and with it the normal back stack is used.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.HistoryListAdapter;
import app.ui.HistoryListConsentListener;
import app.ui.TestResultsStore;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class HistoryList
extends Activity {
    /**
     * Banner ad unit id, set in the constructor and applied to the AdView when the posted setup
     * runs.
     */
    public final String adUnitId;
    public AdRequest adRequest;
    public AdView adView;
    public ConsentInformation consentInfo;
    /**
     * Title taps counted by dolos; it is never reset, so every tap from the 37th on shows the
     * toast.
     */
    public int clickCount;
    public HomeKeyWatcher receiverHelper;
    public boolean fromResultPage = false;
    /**
     * While true, destroyAdView leaves the banner alone; onResume sets it back to false.
     */
    public boolean isWentToHistoryLog = false;
    public boolean isRightToLeft;
    public FrameLayout adContainer;
    public final TestResultsStore historyStore = new TestResultsStore();
    /**
     * Set once destroyAdView has destroyed the banner, so onDestroy does not destroy it a second
     * time.
     */
    public boolean adDestroyed;
    public boolean fromMainMenu;

    public HistoryList() {
        this.adUnitId = "ca-app-pub-0000000000000000/0000000001";
        this.adDestroyed = false;
        this.clickCount = 0;
    }

    /**
     * Destroys the banner, removes it from the container and hides the container. It does nothing
     * if there is no banner yet, if the banner is already destroyed or if isWentToHistoryLog is
     * set. Setting adDestroyed right after destroy stops a later onDestroy from repeating the
     * call. A failure while removing the view is only logged, and the banner stays destroyed.
     * Nothing in this class recreates the banner afterwards.
     */
    public static void destroyAdView(HistoryList list) {
        if (list.adView != null && !list.adDestroyed && !list.isWentToHistoryLog) {
            Log.i("OpenAppAds...History List...:", "AdView isn't null and the adView is not destroyed, and the isWentToHistoryLog is false");
            list.adView.destroy();
            list.adDestroyed = true;
            try {
                list.adContainer.removeView(list.adView);
                list.adContainer.setVisibility(View.GONE);
            }
            catch (Exception e) {
                e.printStackTrace();
                Log.i("OpenAppAds...History List...:", "There was an error trying to remove the adView");
            }
        }
    }

    /**
     * Deletes depth first, removing each child of a directory before the directory itself. The
     * first child that fails stops the walk and returns false, and later siblings are left in
     * place. For a directory d holding folder a with file x, x is deleted, then a, then d. A plain
     * file, or a directory whose listing returns null, goes straight to delete, and that call's
     * result is returned.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        String[] children;
        if (fileOrDirectory.isDirectory() && (children = fileOrDirectory.list()) != null) {
            int count = children.length;
            int index = 0;
            while (index < count) {
                String child = children[index];
                if (!HistoryList.deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
                index++;
            }
        }
        return fileOrDirectory.delete();
    }

    public void dolos(View view) {
        this.clickCount = this.clickCount + 1;
        if (this.clickCount >= 37) {
            Toast.makeText(this, " \u00a9 2019-2023 Acme Apps \n   All Rights Reserved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Without fromResultPage, MainMenu is started and this screen finishes instead of using
        // the back stack; the slide pair follows isRightToLeft.
        if (!this.fromResultPage) {
            if (!this.isRightToLeft) {
                Intent mainIntent = new Intent(this, MainMenu.class);
                // NO_ANIMATION suppresses the default transition. With NEW_TASK plus CLEAR_TOP,
                // an existing MainMenu is brought forward and the screens above it are dropped.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(mainIntent);
                this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            } else {
                Intent mainIntent = new Intent(this, MainMenu.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(mainIntent);
                this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
            this.finish();
        } else {
            // overridePendingTransition is called after super.onBackPressed so it applies to the
            // finish that call starts.
            super.onBackPressed();
            if (!this.isRightToLeft) {
                this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            } else {
                this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hist_list);
        // The receiver registered here is released by stopWatch in onDestroy, so every create
        // pairs with that destroy.
        this.receiverHelper = new HomeKeyWatcher(this);
        this.receiverHelper.homeKeyListener = new HistoryListHomeKeyListener(this);
        this.receiverHelper.receiver = this.receiverHelper.new HomeKeyReceiver();
        if (this.receiverHelper.receiver != null) {
            this.receiverHelper.context.registerReceiver(this.receiverHelper.receiver, this.receiverHelper.filter);
        }
        this.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
        // Read from a boolean resource, so resource qualifiers decide the direction, and it picks
        // the slide animations throughout.
        this.isRightToLeft = this.getResources().getBoolean(R.bool.is_right_to_left);
        Bundle extras = this.getIntent().getExtras();
        // Both flags stay false when the screen is started without extras, as
        // HistoryLog.onBackPressed does after a return from NamesInput.
        if (extras != null) {
            this.fromResultPage = extras.getBoolean("fromResultPage", false);
            this.fromMainMenu = extras.getBoolean("fromMainMenu", false);
            Log.i("CookieTrail HList.class", "~~~~~~~~~~ fromRP --> " + this.fromResultPage + " ~~~~~~~~~~ fromMainMenu --> " + this.fromMainMenu);
        }
        ListView historyListView = this.findViewById(R.id.histListLV);
        ArrayList returnedTestResultsList = this.historyStore.loadEntries(this);
        // An empty list keeps the adapter from receiving null when nothing is stored.
        if (returnedTestResultsList == null) {
            returnedTestResultsList = new ArrayList<Object>();
        }
        HistoryListAdapter adapter = new HistoryListAdapter(this, this, returnedTestResultsList, this.isRightToLeft);
        adapter.notifyDataSetChanged();
        historyListView.setAdapter(adapter);
        TextView title = this.findViewById(R.id.histListTitle);
        Typeface scriptFont = Typeface.createFromAsset(this.getAssets(), "font/sniggles.otf");
        title.setOnClickListener(this::dolos);
        title.setTypeface(scriptFont);
        this.adContainer = this.findViewById(R.id.hli_ad_view_container);
        // Posting to the container defers the ad setup until after the current layout pass, so
        // getWidth usually returns the measured width.
        this.adContainer.post(new Runnable(){

            @Override
            public final void run() {
                HistoryList.this.adView = new AdView(HistoryList.this);
                HistoryList.this.adView.setAdUnitId(HistoryList.this.adUnitId);
                HistoryList.this.adContainer.removeAllViews();
                HistoryList.this.adContainer.addView(HistoryList.this.adView);
                Display defaultDisplay = HistoryList.this.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                float adWidthPixels = HistoryList.this.adContainer.getWidth();
                // Fall back to the screen width while the container has not been measured yet
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = metrics.widthPixels;
                }
                // The adaptive size takes the width in dp. For example, a 1080 px container at
                // density 2.75 gives 392.7, which the int cast truncates to 392.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HistoryList.this, (int)(adWidthPixels / density));
                HistoryList.this.adView.setAdSize(adSize);
                // The request is built and stored here, then consent is requested, and
                // HistoryListConsentListener receives this activity to handle the result.
                HistoryList.this.adRequest = new AdRequest.Builder().build();
                HistoryList.this.consentInfo = ConsentInformation.getInstance(HistoryList.this);
                HistoryList.this.consentInfo.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new HistoryListConsentListener(HistoryList.this));
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Unregisters the home-key receiver registered in onCreate.
        this.receiverHelper.stopWatch();
        Log.i("OpenAppAds...History List...:", "onDestroy was reached inside the HistoryList");
        // Skipped when destroyAdView has already destroyed the banner.
        if (this.adView != null && !this.adDestroyed) {
            this.adView.destroy();
        }
        // The cache directory, including the directory itself, is deleted each time this screen is
        // destroyed. An exception there is printed, and the method still reaches super.onDestroy
        // and the log line.
        try {
            File cacheDir = this.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                HistoryList.deleteRecursive(cacheDir);
            }
        }
        catch (Exception e) {
            try {
                e.printStackTrace();
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
            super.onDestroy();
            Log.i("CookieTrail", "Just destroyed the HistoryList");
            return;
        }
        super.onDestroy();
        Log.i("CookieTrail", "Just destroyed the HistoryList");
    }

    @Override
    public final void onPause() {
        Log.i("OpenAppAds...History List...:", "onPause was reached inside the HistoryList");
        // adView stays null until the posted setup runs, so pause and resume are skipped before
        // then.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Clears the flag that blocks destroyAdView, so destroyAdView works again once this screen
        // is back in front.
        this.isWentToHistoryLog = false;
        Log.i("OpenAppAds...History List...:", "onResume was reached inside the HistoryList");
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public final void onUserLeaveHint() {
        Log.i("OpenAppAds...History List...:", "Got to the onUserLeaveHint");
        super.onUserLeaveHint();
    }

}
