/*
 * Shows the tests stored for one pair of names and lets the user share the score, select tests for
 * deletion, retest the pair or go back. onCreate loads all saved entries from TestResultsStore and
 * uses the p1PositionExtra and p2PositionExtra extras to reach entries[p1].people[p2]. That
 * person's own people list holds the tests shown by TestListAdapter, and its count is the
 * displayed score. The entries list, both positions and logAdapter are shared by onClick, retest,
 * toggleSelection and the listeners created in onCreate. logAdapter and those listeners are set
 * only when extras are present and entries loaded. A banner is set up after layout and torn down
 * in onUserLeaveHint or onDestroy.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.HistoryEntry;
import app.ui.HistoryHideAnimListener;
import app.ui.HistoryItemClickListener;
import app.ui.HistoryLogConsentListener;
import app.ui.HistoryRemoveClickListener;
import app.ui.TestListAdapter;
import app.ui.TestResultsStore;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import net.i2p.android.ext.floatingactionbutton.FloatingActionsMenu;

public class HistoryLog
extends Activity
implements View.OnClickListener {
    public TextView resultText;
    public TextView resultTextBg;
    public HistoryLog self;
    /**
     * Score put in the share text; it stays 0 when the pair has no tests, and the share button is
     * then hidden.
     */
    public int shareScore = 0;
    public ImageButton shareButton;
    public ArrayList<HistoryEntry> entries;
    public Bundle extras;
    /**
     * Index into entries taken from the p1PositionExtra extra; p2Position indexes that entry's
     * people list in the same way.
     */
    public int p1Position;
    public int p2Position;
    public int clickCount = 0;
    public final TestResultsStore historyStore = new TestResultsStore();
    public AdView adView;
    public AdRequest adRequest;
    public ConsentInformation consentInfo;
    public FloatingActionsMenu actionsMenu;
    public FloatingActionButton deleteFab;
    public TestListAdapter logAdapter;
    /**
     * Read from the BackFromNamesInput extra; when true, back opens HistoryList instead of
     * returning through the back stack.
     */
    public boolean backFromNames;
    public boolean isRightToLeft;
    public Animation shrinkLessAnimation;
    public Animation growAnimation;
    public FrameLayout adContainer;
    /**
     * Set in onUserLeaveHint once the banner is destroyed, so onDestroy skips a second destroy.
     */
    public boolean isAdDestroyed = false;
    public Animation growX2Animation;
    public Animation shrinkAnimation;

    /**
     * With select false, as passed by selectAll, the tests toggle as a group. If every test is
     * already checked, all are unchecked and a visible delete button is hidden. Otherwise every
     * unchecked test is checked, and a hidden delete button is shown with the growx2 animation.
     * For three tests with one checked, all three end checked and the button appears; if all three
     * were checked, they all clear. With select true, every test is unchecked and the button is
     * left as it is. Both cases notify the adapter so the check marks redraw.
     */
    public final void toggleSelection(boolean select) {
        if (this.entries == null) {
            return;
        }
        // The chosen pair's tests: the people list of person p2Position inside entry p1Position.
        ArrayList<HistoryEntry> tests = this.entries.get(this.p1Position).people.get(this.p2Position).people;
        if (!select) {
            // An empty test list leaves this true, so nothing gets checked and a visible delete
            // button is hidden.
            boolean wasAllSelected = true;
            for (HistoryEntry test : tests) {
                if (test.checked) continue;
                wasAllSelected = false;
            }
            for (int i = 0; i < tests.size(); ++i) {
                HistoryEntry test = tests.get(i);
                if (wasAllSelected) {
                    test.checked = false;
                    continue;
                }
                if (test.checked) continue;
                tests.get(i).checked = true;
            }
            boolean isShown = this.deleteFab.isShown();
            if (!wasAllSelected) {
                if (!isShown) {
                    this.deleteFab.show();
                    this.deleteFab.startAnimation(this.growX2Animation);
                }
            } else if (isShown) {
                this.deleteFab.hide();
            }
        } else {
            for (int i = 0; i < tests.size(); ++i) {
                tests.get(i).checked = false;
            }
        }
        this.logAdapter.notifyDataSetChanged();
    }

    /**
     * Handles only the share icon. It builds a plain-text message from string resources with the
     * pair's name and shareScore, then opens the system chooser. If building the intent throws,
     * the exception is printed and nothing is started.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hist_log_share_icon && this.entries != null) {
            String share_Name = this.entries.get(this.p1Position).people.get(this.p2Position).name;
            int share_Score = this.shareScore;
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.topFriendship) + " " + share_Name + " " + this.getResources().getString(R.string.inTheBFF) + "\n" + this.getResources().getString(R.string.wejustscored) + " " + share_Score + "%, " + this.getResources().getString(R.string.checkyoursnow) + "\n" + this.getString(R.string.playstore_header) + this.getString(R.string.playstore_link));
                intent.setType("text/plain");
            }
            catch (Exception e) {
                e.printStackTrace();
                intent = null;
            }
            if (intent != null) {
                this.startActivity(Intent.createChooser(intent, null));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hist_log);
        Typeface headerFont = Typeface.createFromAsset(this.getAssets(), "font/sniggleshero.otf");
        Typeface boldItalicFont = Typeface.createFromAsset(this.getAssets(), "font/sniggles.otf");
        Typeface.createFromAsset(this.getAssets(), "font/slab.otf");
        this.getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
        this.isRightToLeft = this.getResources().getBoolean(R.bool.is_right_to_left);
        this.self = this;
        this.shareButton = this.findViewById(R.id.hist_log_share_icon);
        this.shareButton.setOnClickListener(this);
        this.shareButton.setVisibility(View.VISIBLE);
        this.resultText = this.findViewById(R.id.hist_log_result_tv);
        this.resultTextBg = this.findViewById(R.id.hist_log_result_tv_bg);
        this.resultText.setTypeface(boldItalicFont);
        this.resultTextBg.setTypeface(boldItalicFont);
        this.actionsMenu = this.findViewById(R.id.multiple_actions_left);
        // Opens the floating actions menu
        if (!this.actionsMenu.isExpanded()) {
            this.actionsMenu.expand();
        }
        TextView historyLogNames = this.findViewById(R.id.histLogNamesTV);
        historyLogNames.setTypeface(headerFont);
        ListView historyLogLV = this.findViewById(R.id.histLogLV);
        this.deleteFab = this.findViewById(R.id.deleteFAB);
        // The delete button starts hidden; toggleSelection shows it when it checks tests.
        this.deleteFab.hide();
        // A NullPointerException here is only logged and leaves entries null, which the null check
        // further down and the share, retest and select-all handlers handle.
        try {
            this.entries = this.historyStore.loadEntries(this);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Each animation is loaded once. toggleSelection plays growX2Animation on the delete
        // button, and shrinkLessAnimation reports to HistoryHideAnimListener.
        this.growAnimation = AnimationUtils.loadAnimation(this, R.anim.grow);
        this.growX2Animation = AnimationUtils.loadAnimation(this, R.anim.growx2);
        this.shrinkAnimation = AnimationUtils.loadAnimation(this, R.anim.shrink);
        this.shrinkLessAnimation = AnimationUtils.loadAnimation(this, R.anim.shrinkless);
        this.shrinkLessAnimation.setAnimationListener(new HistoryHideAnimListener(this));
        // The bundle is kept in a field because retest writes into it and forwards it.
        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            // Missing position extras default to 0, meaning the first entry and its first person.
            this.p1Position = this.extras.getInt("p1PositionExtra", 0);
            this.p2Position = this.extras.getInt("p2PositionExtra", 0);
            this.backFromNames = this.extras.getBoolean("BackFromNamesInput", false);
            Log.i("CookieTrail HLog.class:", "~~~~~~~~~~~ backFromNamesInput --> " + this.backFromNames);
            if (this.entries != null) {
                String title = this.entries.get(this.p1Position).title + " & \n" + this.entries.get(this.p1Position).people.get(this.p2Position).name;
                historyLogNames.setText(title);
                // Title length picks the size in sp. Under 25 characters keeps the layout
                // size, 25 to 33 uses 18, and 34 or more uses 16.
                if (title.length() < 25) {
                    Log.i("TEXT_SIZE_TEST", "Less than 25");
                } else if (title.length() >= 34) {
                    Log.i("TEXT_SIZE_TEST", "Greater than 34");
                    historyLogNames.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                } else {
                    historyLogNames.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                    Log.i("TEXT_SIZE_TEST", "Less than 34");
                }
                // The adapter shows the pair's tests. The item click and delete listeners both
                // receive this activity, and the delete listener also gets the adapter.
                this.logAdapter = new TestListAdapter(this, this.entries.get(this.p1Position).people.get(this.p2Position).people);
                this.logAdapter.notifyDataSetChanged();
                historyLogLV.setAdapter(this.logAdapter);
                historyLogLV.setOnItemClickListener(new HistoryItemClickListener(this));
                this.deleteFab.setOnClickListener(new HistoryRemoveClickListener(this, this.logAdapter));
                // An empty test list shows a blank score and hides the share button. Otherwise the
                // pair's count fills both text views and becomes shareScore.
                String sResult = this.entries.get(this.p1Position).people.get(this.p2Position).people.size() == 0 ? "" : String.valueOf(this.entries.get(this.p1Position).people.get(this.p2Position).count);
                this.resultText.setText(sResult);
                this.resultTextBg.setText(sResult);
                if (sResult.contentEquals("")) {
                    this.shareButton.setVisibility(View.INVISIBLE);
                } else {
                    this.shareScore = this.entries.get(this.p1Position).people.get(this.p2Position).count;
                }
            } else {
                System.out.println("DEBUG007: Cant find list");
            }
        }
        this.adContainer = this.findViewById(R.id.hl_ad_view_container);
        // As in HistoryList, the setup is posted to run after layout, and the container width in
        // pixels is divided by density to get the dp width for the adaptive banner size.
        this.adContainer.post(new Runnable(){

            @Override
            public final void run() {
                HistoryLog.this.adView = new AdView(HistoryLog.this);
                HistoryLog.this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
                HistoryLog.this.adContainer.removeAllViews();
                HistoryLog.this.adContainer.addView(HistoryLog.this.adView);
                Display defaultDisplay = HistoryLog.this.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                float adWidthPixels = HistoryLog.this.adContainer.getWidth();
                // Fall back to the screen width while the container has not been measured yet
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = metrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HistoryLog.this, (int)(adWidthPixels / density));
                HistoryLog.this.adView.setAdSize(adSize);
                HistoryLog.this.adRequest = new AdRequest.Builder().build();
                HistoryLog.this.consentInfo = ConsentInformation.getInstance(HistoryLog.this);
                // HistoryLogConsentListener receives this activity to handle the consent result.
                HistoryLog.this.consentInfo.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new HistoryLogConsentListener(HistoryLog.this));
            }
        });
    }

    /**
     * When the user leaves by choice, for example by pressing Home, the banner is destroyed,
     * removed and its container hidden. isAdDestroyed then stops onDestroy from destroying it
     * again. Nothing here recreates the banner, so it stays gone for this instance.
     */
    @Override
    public final void onUserLeaveHint() {
        Log.i("OpenAppAds...History Log...:", "Got to the onUserLeaveHint");
        if (this.adView != null && !this.isAdDestroyed) {
            Log.i("OpenAppAds...History Log...:", "AdView isn't null and the adView is not destroyed");
            this.adView.destroy();
            this.isAdDestroyed = true;
            try {
                this.adContainer.removeView(this.adView);
                this.adContainer.setVisibility(View.GONE);
            }
            catch (Exception e) {
                e.printStackTrace();
                Log.i("OpenAppAds...History Log...:", "There was an error trying to remove the adView");
            }
        }
        super.onUserLeaveHint();
    }

    /**
     * Sends the same pair back to NamesInput. The title and person name go into the stored extras
     * as YourName and FriendsName, with FromHistLog true and BackFromNamesInput false. Because the
     * whole bundle is forwarded, the position extras go along too. The intent flags clear the task
     * so NamesInput starts fresh, and this screen finishes. Nothing happens when no entries were
     * loaded.
     */
    public void retest(View view) {
        if (this.entries == null) {
            return;
        }
        Intent intent = new Intent(this, NamesInput.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.extras.putString("YourName", this.entries.get(this.p1Position).title);
        this.extras.putString("FriendsName", this.entries.get(this.p1Position).people.get(this.p2Position).name);
        this.extras.putBoolean("FromHistLog", true);
        this.extras.putBoolean("BackFromNamesInput", false);
        intent.putExtras(this.extras);
        this.startActivity(intent);
        // The slide mapping here is the reverse of onBackPressed: right-to-left uses slide_in.
        if (this.isRightToLeft) {
            this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        }
        this.finish();
    }

    /**
     * Click handler that behaves exactly like the back key.
     */
    public void loadPeoples(View view) {
        this.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Normal back returns to whatever started this screen, with the slide pair reversed for
        // right-to-left layouts.
        if (!this.backFromNames) {
            super.onBackPressed();
            if (!this.isRightToLeft) {
                this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            } else {
                this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } else {
            // HistoryList is started without extras, so its fromResultPage is false and its own
            // back leads to MainMenu; this screen then finishes.
            this.startActivity(new Intent(this, HistoryList.class));
            if (!this.isRightToLeft) {
                this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            } else {
                this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
            this.finish();
        }
    }

    public void ribs(View view) {
        this.clickCount = this.clickCount + 1;
        if (this.clickCount >= 29) {
            Toast.makeText(this, " \u00a9 2019-2023 Acme Apps \n       All Rights Reserved", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passing false makes toggleSelection check every test, or clear them all when all are already
     * checked.
     */
    public void selectAll(View v) {
        this.toggleSelection(false);
    }

    @Override
    public final void onDestroy() {
        // Skipped when onUserLeaveHint has already destroyed the banner.
        if (this.adView != null && !this.isAdDestroyed) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // adView stays null until the posted setup runs, so pause and resume are skipped before
        // then.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

}
