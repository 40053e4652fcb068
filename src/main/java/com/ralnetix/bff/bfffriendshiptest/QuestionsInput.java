/*
 * Runs a ten-question quiz. Each answer button stores a value for the current page in answers, and
 * showNextQuestion either moves to the next row of questionSet.answerOptions or, after page 10,
 * shows an interstitial once when one is loaded, or otherwise calls showResults. showResults sums
 * the ten values and opens ResultsPage. The question set comes from the static
 * NamesInput.sharedQuestionSet, and the friend's name is passed into FriendshipQuestions.
 * homePressed and leaveRequested are set when the user leaves and cleared in onResume, and they
 * keep the last step from navigating while the user is away.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.FriendshipQuestions;
import app.ui.QuestionsConsentListener;
import app.ui.QuestionsInterstitialCallback;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class QuestionsInput extends Activity implements View.OnClickListener {

    public TextView questionTextView, pageNumberTextView;
    public Button answerButton1, answerButton2, answerButton3;
    public String yourName, friendsName;
    /**
     * One slot per page, at index pageNumber-1. Every slot starts at 0, and showResults sums all
     * ten.
     */
    public final int[] answers = new int[10];
    public FriendshipQuestions questionSet;
    /**
     * Page numbers start at 1 and go up to 10; array indexes are pageNumber-1.
     */
    public int pageNumber = 1;
    public static final int baseValue = 0;
    /**
     * interstitialShown makes the page-10 step run only once, so further taps on the last page do
     * nothing.
     */
    public boolean rightToLeft, interstitialShown = false;

    public InterstitialAd interstitialAd;

    public AdView adView;
    public ConsentInformation consentInformation;
    /**
     * Used for the interstitial load; the banner uses its own literal unit id in onCreate.
     */
    public final String adUnitId = "ca-app-pub-0000000000000000/3333333333";
    public AdRequest adRequest;
    // 1 = default request, 2 = non-personalized request
    public int consentStatus = 0;
    /**
     * homePressed is set by onUserLeaveHint and leaveRequested by onBackPressed; onResume clears
     * both.
     */
    public boolean adViewDestroyed = false, homePressed, leaveRequested;
    public FrameLayout adContainer;

    public int clickCount = 0;

    /**
     * Trace: on page 3, an answer sets pageNumber to 4, the label to "4/10" and the texts to
     * answerOptions[3]. On page 10, the first call sets interstitialShown. If an interstitial is
     * loaded and the user is present, it is shown and the static flag
     * AppOpenManager.interstitialShowing is set. If none is loaded, showResults is called. If the
     * user has left, nothing happens, and later taps do not retry because interstitialShown is
     * already true.
     */
    public void showNextQuestion() {
        if(pageNumber == 10){
            if(!interstitialShown){
                interstitialShown = true;
                if (interstitialAd != null && !leaveRequested && !homePressed){
                    interstitialAd.show(this);
                    AppOpenManager.interstitialShowing = true;
                } else {
                    Log.i("AdsProblem", "------------------------->>>>>>>> Couldn't display ads, leaveRequest was :" + leaveRequested + ", home pressed was : " + homePressed);
                    if (!leaveRequested && !homePressed) {
                        Log.i("AdsProblem", "------------------------->>>>>>>> Going to resultActivity, leaveRequest was :" + leaveRequested + ", home pressed was : " + homePressed);
                        showResults();
                    } else {
                        Log.i("AdsProblem", "------------------------->>>>>>>> Not going to resultActivity, leaveRequest was :" + leaveRequested + ", home pressed was : " + homePressed);
                    }
                }
            }

        } else{
            pageNumber++;
            pageNumberTextView.setText(pageNumber+"/10");
            setQuestionTexts(questionSet.answerOptions[pageNumber-1]);
        }
    }

    /**
     * Works the same way as in NamesInput: a new request is built only when the wanted kind
     * differs from consentStatus, where 1 means default and 2 means the non-personalized "npa"
     * extra.
     */
    public void updateAdRequest(boolean nonPersonalizedAdsSet) {
        if (nonPersonalizedAdsSet) {
            // Check if consent status has changed
            if (consentStatus != 2) {
                // Set the extras bundle to request only non-personalized ads
                Bundle extras = new Bundle();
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
    public void onBackPressed() {
        Log.i("AdsProblem", "------------------------->>>>>>>> On BackPressed was reached");
        leaveRequested = true;
        Bundle nameExtras = new Bundle();
        nameExtras.putString("YourName", yourName);
        nameExtras.putString("FriendsName", friendsName);

        int animInID;
        int animOutID;
        if(!rightToLeft){
            animInID = R.anim.slide_in_back;
            animOutID = R.anim.slide_out_back;
        } else {
            animInID = R.anim.slide_in;
            animOutID = R.anim.slide_out;
        }
        startActivityWithTransition(NamesInput.class, animInID, animOutID, nameExtras);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questions_input);

        // For the banner ad
        adRequest = new AdRequest.Builder().build();
        // Setting consentStatus to match the request just built makes the later
        // updateAdRequest(false) a logging no-op.
        consentStatus = 1;

        adContainer = findViewById(R.id.qi_ad_view_container);
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(QuestionsInput.this);

                adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");

                adContainer.removeAllViews();
                adContainer.addView(adView);

                // Converts the container width from pixels to dp for the adaptive size. For
                // example, 1080 px at density 2.625 gives 411.43, which is truncated to 411 dp.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    // Before the container is laid out its width reads 0, so the full screen width
                    // is used instead.
                    adWidthPixels = outMetrics.widthPixels;
                }
                int adWidth = (int) (adWidthPixels / density);
                // Returns an anchored adaptive banner size for the current orientation at that dp
                // width.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(QuestionsInput.this, adWidth);

                adView.setAdSize(adSize);

                // default request until the consent status is known
                updateAdRequest(false);

                // Initialize consent information
                consentInformation = ConsentInformation.getInstance(QuestionsInput.this);

                // Request consent information from the user
                String[] publisherIds = {"pub-0000000000000000"};
                QuestionsConsentListener questionsConsentListener = new QuestionsConsentListener(QuestionsInput.this);
                consentInformation.requestConsentInfoUpdate(publisherIds, questionsConsentListener);

                // Load an ad.
                QuestionsInterstitialCallback questionsInterstitialCallback = new QuestionsInterstitialCallback(QuestionsInput.this);
                // The interstitial is loaded with adRequest as it stands at this point, so a
                // consent answer that the listener handles later does not change this load's
                // request.
                InterstitialAd.load(QuestionsInput.this, adUnitId, adRequest, questionsInterstitialCallback);
            }
        });

        getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);

        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        
        // Extras come from NamesInput's start button under the lower-case keys. Trimming here
        // means ResultsPage and the back trip both receive trimmed names.
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            yourName = intentExtras.getString("yourName");
            friendsName = intentExtras.getString("friendsName");
            yourName = yourName.trim();
            friendsName = friendsName.trim();
            
        }
        
        // Each row of answerOptions holds the question at index 0 and three answer texts at
        // indexes 1 to 3, which is the layout setQuestionTexts expects.
        questionSet = new FriendshipQuestions(NamesInput.sharedQuestionSet, this, friendsName);
        
        answerButton1 = findViewById(R.id.answerButton1);
        answerButton2 = findViewById(R.id.answerButton2);
        answerButton3 = findViewById(R.id.answerButton3);
        pageNumberTextView = findViewById(R.id.pageNumTV);
        questionTextView = findViewById(R.id.questionTV);

        
        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerButton1.setTransformationMethod(null);
        answerButton2.setTransformationMethod(null);
        answerButton3.setTransformationMethod(null);


        // Loaded all the fonts
        Typeface sniggles1 = Typeface.createFromAsset(getAssets(),  "font/slab.otf");
        Typeface torinoFont = Typeface.createFromAsset(getAssets(), "font/sniggles.otf");
        Typeface sniggles = Typeface.createFromAsset(getAssets(), "font/slab.otf");

        //Set the fonts
        answerButton1.setTypeface(sniggles);
        answerButton2.setTypeface(sniggles);
        answerButton3.setTypeface(sniggles);
        questionTextView.setTypeface(torinoFont);
        pageNumberTextView.setTypeface(torinoFont);
        
        // Shows page 1 before any answer is given.
        setQuestionTexts(questionSet.answerOptions[pageNumber-1]);
    }
    
    /**
     * When any "answer button" is clicked we should save the value of the selected answer in [answers] array and show the next question.
     */
    @Override
    public void onClick(View v) {
        // Buttons 1 to 3 map to option indexes 0 to 2. The stored value comes from getAnswerValue,
        // given the shared set, the question index and the option index. Any other view returns
        // without advancing the page.
        switch (v.getId()){
            case R.id.answerButton1:
                answers[pageNumber-1] = questionSet.getAnswerValue(NamesInput.sharedQuestionSet,pageNumber - 1, 0);
                break;
            case R.id.answerButton2:
                answers[pageNumber-1] = questionSet.getAnswerValue(NamesInput.sharedQuestionSet,pageNumber - 1, 1);
                break;
            case R.id.answerButton3:
                answers[pageNumber-1] = questionSet.getAnswerValue(NamesInput.sharedQuestionSet,pageNumber - 1, 2);
                break;
            default:
                return;
        }
        showNextQuestion();
    }
    @Override
    public void onUserLeaveHint() {
        Log.i("OpenAppAds.....Quest Input......:", "Got to the onUserLeaveHint");
        if (adView != null){
            if (!adViewDestroyed) {
                Log.i("OpenAppAds.....Quest Input......:", "AdView isn't null and the adView is not destroyed");
                adView.destroy();
                adViewDestroyed = true;

                try {
                    adContainer.removeView(adView);
                    adContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("OpenAppAds.....Quest Input......:", "There was an error trying to remove the adView");
                }
            }
        }
        // homePressed blocks the page-10 step until onResume clears it.
        homePressed = true;
        super.onUserLeaveHint();
        
    }

    /**
     * Unlike the NamesInput version, extra is added without a null check; both callers in this
     * class always pass a bundle.
     */
    public void startActivityWithTransition (Class targetActivity, int in, int out, Bundle extra) {
        Intent intent = new Intent(this, targetActivity);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extra);

        startActivity(intent);

        overridePendingTransition(in, out);
    }
    


    
    /**
     * Sums the ten answer values. For example, answers {2,1,0,2,2,1,1,0,2,1} give a Result of 12,
     * which is sent along with the trimmed names.
     */
    public void showResults() {
        //Sum up the values of all the answers
        int result = 0;
        for (int answer : answers)
            result += answer;
        
        //Send the result and the names to the Result activity
        Bundle resultsExtras = new Bundle();
        resultsExtras.putInt("Result", result);
        resultsExtras.putString("YourName", yourName);
        resultsExtras.putString("FriendsName", friendsName);
        
        //Start the Result activity with the chosen transitions
        int animInID;
        int animOutID;
        // Forward direction: the normal slides are used for left-to-right layouts and the back
        // slides for right-to-left ones.
        if(!rightToLeft){
            animInID = R.anim.slide_in;
            animOutID = R.anim.slide_out;
        } else {
            animInID = R.anim.slide_in_back;
            animOutID = R.anim.slide_out_back;
        }
        startActivityWithTransition(ResultsPage.class, animInID, animOutID, resultsExtras);
        finish();
    }

    public void callDike(View view){
        clickCount++;
        if(clickCount >= 43){
            Toast.makeText(this," © 2019-2022 Sample Games \n   All Rights Reserved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * texts must hold at least four entries: the question followed by three answers.
     */
    public void setQuestionTexts (String[] texts){
        questionTextView.setText(texts[0]);
        answerButton1.setText(texts[1]);
        answerButton2.setText(texts[2]);
        answerButton3.setText(texts[3]);
    }

    @Override
    public void onDestroy() {
        Log.i("Ads Problem", "On Destroy was reached");
        // Skipped when onUserLeaveHint has already destroyed the banner.
        if (adView != null && !adViewDestroyed){
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // A null adView means the posted Runnable has not created the banner yet, so pause is
        // skipped.
        Log.i("Ads Problem", "On Paused was reached");
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when re-entering the activity */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("Ads Problem", "On Resume was reached");
        // Clearing both flags on return lets showNextQuestion treat the user as present again.
        homePressed = false;
        leaveRequested = false;
        if (adView != null) {
            adView.resume();
        }
    }
}
