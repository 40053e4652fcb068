/*
 * Collects two names for the quiz, shows a banner ad under the form, and sends the user on to
 * QuestionsInput or back to MainMenu or HistoryLog. onCreate loads the saved question set into the
 * static sharedQuestionSet, which QuestionsInput reads when it builds its questions, so this
 * screen has to run first in the flow. The banner is built in a Runnable posted to its container;
 * it starts with a personalized request, and the consent and layout listeners are given this
 * activity with its public ad fields. onUserLeaveHint, onPause, onResume and onDestroy share
 * adView and adViewDestroyed, so this class's own code destroys the banner at most once.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.AdSizeLayoutListener;
import app.ui.AdState;
import app.ui.CopyrightEasterEggListener;
import app.ui.NamesConsentListener;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class NamesInput extends Activity{
    public EditText yourNameField, friendsNameField;
    public TextView enterNamesTextView;
    public boolean fromHistLog, rightToLeft;
    public Bundle intentExtras;
    public int clickCount;
    /**
     * Static so QuestionsInput can read the set chosen here without it travelling in an intent; it
     * holds 0 until onCreate stores the saved value, which defaults to 1 when nothing is saved.
     */
    public static int sharedQuestionSet;

    public ConsentInformation consentInformation;
    public AdView adView;
    public AdRequest adRequest;
    // 1 = default request, 2 = non-personalized request
    public int consentStatus = 0;
    public FrameLayout adContainer;
    /**
     * adViewDestroyed is set by onUserLeaveHint so that onDestroy does not destroy the same banner
     * a second time.
     */
    public boolean adViewDestroyed = false, adSizeSet = false;

    /**
     * Rebuilds adRequest only when the wanted kind differs from consentStatus. For example, with
     * consentStatus 1, a call with true builds a request carrying the non-personalized extra and
     * sets consentStatus to 2, while a second call with true only logs. No ad is loaded here, so
     * callers must use the new adRequest themselves.
     */
    public void updateAdRequest(boolean nonPersonalizedAdsSet) {
        if (nonPersonalizedAdsSet) {
            // Check if consent status has changed
            if (consentStatus != 2) {
                // Set the extras bundle to request only non-personalized ads
                Bundle extras = new Bundle();
                // The AdMob network extra "npa" set to "1" asks for non-personalized ads only.
                extras.putString("npa", "1");

                // Build the AdRequest with the extras bundle
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                // Update the consent status to the current non-personalized consent status
                consentStatus = 2;
            } else {
                // We didn't need to change the consent status, it was already set to nonPersonalised
                Log.i("AdRequest status", "We didn't need to change the consent status, it was already set to nonPersonalised.");
            }
        } else {
            // Check if consent status has changed
            if (consentStatus != 1) {

                // Build the AdRequest without any extras -> equals to Personalized
                adRequest = new AdRequest.Builder().build();

                // Update the consent status to the current personalized consent status
                consentStatus = 1;
            } else {
                // We didn't need to change the consent status, it was already set to default
                Log.i("AdRequest status", "We didn't need to change the consent status, it was already set to default.");
            }
        }
    }


    @Override
    public void onBackPressed(){
        int animInID;
        int animOutID;
        if (!fromHistLog) {
            if (!rightToLeft) {
                animInID = R.anim.slide_in_back;
                animOutID = R.anim.slide_out_back;
            } else {
                animInID = R.anim.slide_in;
                animOutID = R.anim.slide_out;
            }
            startActivityWithTransition(MainMenu.class, animInID, animOutID, null);
            // Marks in the shared AdState that the user went back to the main menu from here.
            AdState.backToMainMenu = true;
        } else {
            Intent i = new Intent(this, HistoryLog.class);
            // HistoryLog gets its own bundle back, with FromHistLog cleared and BackFromNamesInput
            // set so it can tell that it was reached by going back.
            intentExtras.putBoolean("FromHistLog", false);
            intentExtras.putBoolean("BackFromNamesInput", true);
            i.putExtras(intentExtras);
            startActivity(i);
            if (!rightToLeft) {
                overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            } else {
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_input);

        // For the banner ad
        adRequest = new AdRequest.Builder().build();
        // Setting consentStatus to 1 to match the personalized request just built means the later
        // updateAdRequest(false) in the Runnable only logs instead of rebuilding the request.
        consentStatus = 1;

        adContainer = findViewById(R.id.ni_ad_view_container);
        // Posting defers banner creation until after onCreate returns and the container is
        // attached, so the layout listener is added to a live view tree.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(NamesInput.this);

                adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

                adContainer.removeAllViews();
                adContainer.addView(adView);

                // No size is set and no load call is made in this Runnable; that work is left to
                // the layout listener and consent listener, which receive this activity.
                adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdSizeLayoutListener(NamesInput.this));

                // default request until the consent status is known
                updateAdRequest(false);

                // Initialize consent information
                consentInformation = ConsentInformation.getInstance(NamesInput.this);

                // Request consent information from the user
                String[] publisherIds = {"pub-0000000000000000"};

                NamesConsentListener namesConsentListener = new NamesConsentListener(NamesInput.this);
                // The consent answer comes back through namesConsentListener, so adRequest stays
                // personalized until that listener acts.
                consentInformation.requestConsentInfoUpdate(publisherIds, namesConsentListener);
            }
        });
        SharedPreferences savedValues = getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
        sharedQuestionSet = savedValues.getInt("BFFTQuestionSet", 1);


        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        
        yourNameField = (EditText) findViewById(R.id.yourName);
        friendsNameField = (EditText) findViewById(R.id.friendsName);
        enterNamesTextView = (TextView) findViewById(R.id.enterNamesTV);

        Button startButton = (Button) findViewById(R.id.name_input_start_button);


        // Extras arrive when QuestionsInput goes back, which sends YourName and FriendsName, or
        // when HistoryLog opens this screen with FromHistLog. These capitalized keys differ from
        // the yourName and friendsName keys sent forward.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null){
            yourNameField.setText(intentExtras.getString("YourName",""));
            friendsNameField.setText(intentExtras.getString("FriendsName",""));
            fromHistLog = intentExtras.getBoolean("FromHistLog", false);
            boolean fromMainMenu = intentExtras.getBoolean("fromMainMenu", false);

            Log.i("CookieTrail NI.class:", "~~~~~~~~~~ fromHistLog --> " + fromHistLog + " ~~~~~~~~~~ fromMainMenu --> " + fromMainMenu);
        }


        enterNamesTextView.setOnClickListener(new CopyrightEasterEggListener(this));

        

        // Loaded all the fonts
        Typeface torinoFont = Typeface.createFromAsset(getAssets(), "font/sniggles.otf");
        Typeface sniggles = Typeface.createFromAsset(getAssets(), "font/sniggleshero.otf");
        
        //Set the fonts
        enterNamesTextView.setTypeface(torinoFont);
        startButton.setTypeface(sniggles);
        // A null transformation method shows the button text exactly as written, dropping any case
        // change that comes from the theme.
        startButton.setTransformationMethod(null);
        yourNameField.setTypeface(sniggles);
        friendsNameField.setTypeface(sniggles);
        
    }
    
    @Override
    public void onDestroy() {
        // Skipped when onUserLeaveHint has already destroyed the banner.
        if (adView != null && !adViewDestroyed) {
            adView.destroy();
        }
        // The cache directory is emptied and then deleted on every destroy. The boolean from
        // deleteRecursively is ignored, and any exception is only printed, so a failed cleanup
        // never stops super.onDestroy.
        try {
            // clearing app data
            File cacheDirectory = getCacheDir();
            if (cacheDirectory != null && cacheDirectory.isDirectory()) {
                deleteRecursively(cacheDirectory);
            }
        } catch (Exception e0) {
            try {
                e0.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        
        super.onDestroy();
        Log.i("CookieTrail", "Just destroyed the NamesInput");
    }

    @Override
    public void onUserLeaveHint() {
        Log.i("OpenAppAds.....Names Input......:", "Got to the onUserLeaveHint");
        if (adView != null){
            if (!adViewDestroyed) {
                Log.i("OpenAppAds.....Names Input......:", "AdView isn't null and the adView is not destroyed, calling destroy on the adView now");
                adView.destroy();
                adViewDestroyed = true;

                // The flag lets the finally block log one outcome, either failure or success.
                boolean exception = false;
                try{
                    adContainer.removeView(adView);
                    adContainer.setVisibility(View.GONE);
                } catch(Exception e){
                    exception = true;
                    e.printStackTrace();
                    Log.i("OpenAppAds.....Names Input......:", "There was an error trying to remove the adView");
                } finally {
                    if (exception) {
                        Log.i("OpenAppAds.....Names Input......:", "There was an error trying to remove the adContainerView");
                    } else {
                        Log.i("OpenAppAds.....Names Input......:", "The removal of the adView from the adContainerView was a success");
                    }
                }
            }
        }
        super.onUserLeaveHint();
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
     * directory. The first failure returns false and leaves the remaining entries in place. For a
     * tree cache/a/b.txt, the order is b.txt, then a, then cache. A null listing skips straight to
     * deleting the entry itself.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursively(new File(file, child))) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }




    
    /**
     * FLAG_ACTIVITY_NO_ANIMATION suppresses the default transition, and overridePendingTransition,
     * called right after startActivity, supplies the in and out slides instead. CLEAR_TOP finishes
     * any activities above an existing instance of the target. Here extra may be null.
     */
    public void startActivityWithTransition (Class targetActivity, int in, int out, Bundle extra){
        Intent intent = new Intent(this, targetActivity);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extra != null) intent.putExtras(extra);

        startActivity(intent);
        overridePendingTransition(in, out);
    }

    
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        View v = this.getCurrentFocus();
        if(v == null) {v = new View(this);}
        if (imm != null) {
            // The keyboard is hidden using the window token of the view that was passed in.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * When a name is refused, the user is shown a toast and stays on this screen. For example, "
     * " with "Ann" is refused. Names that pass are forwarded untrimmed, and QuestionsInput trims
     * them.
     */
    public void nameInputStartButton (View v){
        String yourName = yourNameField.getText().toString();
        String friendName = friendsNameField.getText().toString();

        // The check is trimmed, as QuestionsInput trims the names, so a name made only of spaces
        // is refused.
        if (yourName.trim().isEmpty() || friendName.trim().isEmpty()){
            Toast.makeText(NamesInput.this, getResources().getString(R.string.enterBothNames), Toast.LENGTH_LONG).show();
        } else {
            //We'll send the values stored in yourNameField and friendsNameField to the Questions activity

            Bundle nameExtras = new Bundle();
            nameExtras.putString("yourName", yourName);
            nameExtras.putString("friendsName",friendName);

            //We set up a different slide in&out depending on the language's direction
            int animInID;
            int animOutID;
            // Forward slides are the mirror of those in onBackPressed, so a right-to-left layout
            // uses the back animations when moving forward.
            if(rightToLeft){
                animInID = R.anim.slide_in_back;
                animOutID = R.anim.slide_out_back;
            } else {
                animInID = R.anim.slide_in;
                animOutID = R.anim.slide_out;
            }

            startActivityWithTransition(QuestionsInput.class, animInID, animOutID, nameExtras);
            // Finishing here means that pressing back in QuestionsInput rebuilds this screen from
            // the names it sends back.
            finish();
        }

    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused while the activity is not in the foreground and resumed in
        // onResume; a null adView means the posted Runnable has not run yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when re-entering the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
