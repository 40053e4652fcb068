/*
 * Each run, unless the results page has been destroyed, bumps a shared run counter, raises the
 * first shared flag, replays the given animation on the result layout and reposts itself 5000 ms
 * later, so the loop ends only when the page is destroyed. When the counter reaches exactly 2, a
 * rating dialog built from R.layout.app_rater_pop may be shown. It appears only if the page is not
 * leaving or showing another dialog, the user has neither opted out nor rated, visitCount is at
 * least 3 and starRating exceeds 70; otherwise the first failing check is logged.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralnetix.bff.bfffriendshiptest.R;
import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Replays the result animation every 5 seconds and, on the second run,
 * may show the app rating popup.
 */
public final class RaterPopRunnable implements Runnable {

    public final ResultsPage page;
    /**
     * These are single-element arrays, so increments and flag changes are visible to every holder
     * of the same array.
     */
    public final int[] counter;
    public final boolean[] flags;
    public final Animation animation;
    public final Handler handler;

    public RaterPopRunnable(ResultsPage page, int[] counter, boolean[] flags, Animation animation, Handler handler) {
        this.page = page;
        this.counter = counter;
        this.flags = flags;
        this.animation = animation;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Returning without a repost ends the loop.
        if (page.isDestroyed()) {
            return;
        }
        counter[0]++;
        flags[0] = true;
        page.resultLayout.startAnimation(animation);
        // Reposted before the popup logic, so the 5-second replay continues whatever happens
        // below; only the page's destruction stops the loop.
        handler.postDelayed(this, 5000);
        // The test is equality, not >=, so the popup check runs on one pass only; from a counter
        // of 0 that is the second run.
        if (counter[0] == 2) {
            String s;
            // A popup is never stacked on another dialog or shown while the page is leaving;
            // ResultsConsentFormListener sets and clears isDialogShowing.
            if (!page.isLeaving && !page.isDialogShowing) {
                if (!page.resultsHelper.ratingOptOut && !page.resultsHelper.wasRated) {
                    Log.i("newRaterTester007", "User hasn't opted out from seeing the appRaterPop or already given a rating");
                    if (page.resultsHelper.visitCount >= 3) {
                        Log.i("newRaterTester007", "It has been at least 3 log ins since the last rater pop shown");
                        // The comparison is strict: starRating 71 shows the dialog, and exactly 70
                        // does not.
                        if (page.resultsHelper.starRating > 70) {
                            Log.i("newRaterTester007", "Result is above the result threshold, showing rating pop");
                            // The layout is inflated with a null parent, so the window size is set
                            // explicitly after show().
                            View popUpLayout = LayoutInflater.from(page.resultsHelper.context).inflate(R.layout.app_rater_pop, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(page.resultsHelper.context);
                            builder.setView(popUpLayout);
                            // The star views are kept on resultsHelper, which is also their click
                            // listener below.
                            page.resultsHelper.star1 = popUpLayout.findViewById(R.id.star1);
                            page.resultsHelper.star2 = popUpLayout.findViewById(R.id.star2);
                            page.resultsHelper.star3 = popUpLayout.findViewById(R.id.star3);
                            page.resultsHelper.star4 = popUpLayout.findViewById(R.id.star4);
                            page.resultsHelper.star5 = popUpLayout.findViewById(R.id.star5);
                            Button mayBe = popUpLayout.findViewById(R.id.maybeLaterButton);
                            Button never = popUpLayout.findViewById(R.id.neverButton);
                            page.resultsHelper.customAlertDialog = builder.create();
                            // The listener is set before show() so it is in place when the dialog
                            // first appears.
                            page.resultsHelper.customAlertDialog.setOnShowListener(new RatingShowListener(page.resultsHelper));
                            page.resultsHelper.customAlertDialog.show();
                            // The window exists only once the dialog is shown, so the layout is
                            // set after show().
                            if (page.resultsHelper.customAlertDialog.getWindow() != null) {
                                page.resultsHelper.customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                Log.i("newRaterTester007", "Couldn't show the pop up something went wrong");
                            }
                            // One listener object receives clicks from all seven buttons, each
                            // with the clicked view as argument.
                            page.resultsHelper.star1.setOnClickListener(page.resultsHelper);
                            page.resultsHelper.star2.setOnClickListener(page.resultsHelper);
                            page.resultsHelper.star3.setOnClickListener(page.resultsHelper);
                            page.resultsHelper.star4.setOnClickListener(page.resultsHelper);
                            page.resultsHelper.star5.setOnClickListener(page.resultsHelper);
                            mayBe.setOnClickListener(page.resultsHelper);
                            never.setOnClickListener(page.resultsHelper);
                            // null marks the shown case, so nothing is logged.
                            s = null;
                        } else {
                            s = "Result wasn't above the threshold";
                        }
                    } else {
                        s = "There hasn't been 3 log ins since last popup was shown";
                    }
                } else {
                    s = "User has opted out from seeing the appRaterPop or has already given a rating";
                }
                if (s != null) {
                    Log.i("newRaterTester007", s);
                }
            } else {
                Log.i("newRaterTester007", "Didn't show appRaterPop, app was closing or other dialog was open");
            }
        }
    }
}
