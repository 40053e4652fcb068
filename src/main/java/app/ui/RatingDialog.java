/*
 * Drives the in-app rating prompt on a dialog held in customAlertDialog, with star buttons in
 * star1 to star5. This class never assigns those fields, so they must be set before the first
 * click. "Maybe later" and "never" dismiss the dialog and store the visit counter or the opt-out
 * flag. A star tap records the rating, fills the stars up to the tapped one, and half a second
 * later closes the dialog. It then opens the store listing for 4 or 5 stars, or shows a feedback
 * dialog for lower ratings.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ralnetix.bff.bfffriendshiptest.R;

import androidx.appcompat.app.AppCompatActivity;

public final class RatingDialog extends AppCompatActivity implements View.OnClickListener {
    public final SharedPreferences prefs;

    public final Context context;

    public AlertDialog customAlertDialog;

    public android.content.SharedPreferences.Editor editor;

    public Button star1;

    public Button  star2;

    public Button  star3;

    public Button  star4;

    public Button  star5;

    /**
     * Snapshots of stored prefs taken once in the constructor; later writes from onClick or
     * setStarColour do not refresh them.
     */
    public final  int  visitCount;
    public final boolean  wasRated;
    public final boolean ratingOptOut;
    public final  int starRating;

    public RatingDialog (Context context, SharedPreferences prefs, int starRating){
        this.prefs =prefs;
        visitCount = prefs.getInt("bffVisitCounter", 0);
        ratingOptOut = prefs.getBoolean("RatingOptOut", false);
        wasRated = prefs.getBoolean("UserRatedApp",false);
        this.starRating = starRating;
        this.context =context;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()){
            // bffVisitCounter is set back to 0 here, while the opt-out flag is left alone.
            case R.id.maybeLaterButton: {  //handle this button being clicked
                Log.i("newRaterTester007", "User has pressed maybe later, dismissing the dialog and resetting the counter");
                customAlertDialog.dismiss();
                editor = prefs.edit();
                editor.putInt("bffVisitCounter", 0).apply();
                break;
            }
            case R.id.neverButton: { //handle this button being clicked
                customAlertDialog.dismiss();
                editor = prefs.edit();
                editor.putBoolean("RatingOptOut", true).apply();
                Log.i("newRaterTester007", "User selected to never show rating pop again, opting user out");
                break;
            }
            // Each star id passes its own number, 1 to 5, to setStarColour. Ids not listed in this
            // switch are ignored.
            case R.id.star1: { //handle this button being clicked
                setStarColour(1);
                break;
            }
            case R.id.star2: { //handle this button being clicked
                setStarColour(2);
                break;
            }
            case R.id.star3: { //handle this button being clicked
                setStarColour(3);
                break;
            }
            case R.id.star4: { //handle this button being clicked
                setStarColour(4);
                break;
            }
            case R.id.star5: { //handle this button being clicked
                setStarColour(5);
                break;
            }

        }
    }

    @NonNull
    public final Intent buildStoreIntent(String storeUrl) {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", storeUrl, "com.ralnetix.bff.bfffriendshiptest")));
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a task of its own.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        return storeIntent;
    }

    public final void setStarColour(final int rating) {
        //applies different background depending on which star is clicked

        editor = prefs.edit();
        // UserRatedApp is saved as soon as any star is tapped, before the 500 ms delay, so it
        // stays set even if the store or feedback step never runs.
        editor.putBoolean("UserRatedApp", true).apply(); //saves the fact that the user gave a rating

        // Stars fill cumulatively: rating 3 gives star1 to star3 the rating_stars background and
        // leaves star4 and star5 untouched. A value outside 1 to 5 changes no star but still
        // reaches the delayed step.
        switch (rating) {
            case 5: {
                star1.setBackgroundResource(R.drawable.rating_stars);
                star2.setBackgroundResource(R.drawable.rating_stars);
                star3.setBackgroundResource(R.drawable.rating_stars);
                star4.setBackgroundResource(R.drawable.rating_stars);
                star5.setBackgroundResource(R.drawable.rating_stars);
                break;
            }
            case 4: {
                star1.setBackgroundResource(R.drawable.rating_stars);
                star2.setBackgroundResource(R.drawable.rating_stars);
                star3.setBackgroundResource(R.drawable.rating_stars);
                star4.setBackgroundResource(R.drawable.rating_stars);
                break;
            }
            case 3: {
                star1.setBackgroundResource(R.drawable.rating_stars);
                star2.setBackgroundResource(R.drawable.rating_stars);
                star3.setBackgroundResource(R.drawable.rating_stars);
                break;
            }
            case 2: {
                star1.setBackgroundResource(R.drawable.rating_stars);
                star2.setBackgroundResource(R.drawable.rating_stars);
                break;
            }
            case 1: {
                star1.setBackgroundResource(R.drawable.rating_stars);
                break;
            }

        }
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread.
        final Handler handler = new Handler();

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                customAlertDialog.dismiss();
                // Ratings of 4 and 5 go to the store; 1 to 3, or any lower value, go to the
                // feedback dialog.
                if (rating >= 4) {
                    try {
                        context.startActivity(buildStoreIntent("market://details"));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        context.startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                    }
                    Log.i("newRaterTester007", "We got a good rating from the user, redirecting to google play to rate the app");
                } else {//start feedback stuff here
                    // With a null parent, the inflated root gets no layout params, so the window
                    // size is set explicitly after show().
                    @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.feedback_pop, null);

                    AlertDialog.Builder feedbackBuilder = new AlertDialog.Builder(context);
                    feedbackBuilder.setView(dialogView);
                    final EditText editText = dialogView.findViewById(R.id.feedbackET); //get the reference to the edit text
                    final Button  feedbackSubmit = dialogView.findViewById(R.id.feedbackSubmit); //get the reference to the submit button
                    Button feedbackCancel  = dialogView.findViewById(R.id.feedbackCancel); //get the reference to the cancel button
                    final AlertDialog feedbackDialog = feedbackBuilder.create();
                    feedbackDialog.show();
                    //wrap the dialog to its content
                    if (feedbackDialog.getWindow() != null) {
                        feedbackDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    // Submit goes to FeedbackSendClickListener with this object, the text field
                    // and the dialog; cancel only dismisses the dialog.
                    feedbackSubmit.setOnClickListener(new FeedbackSendClickListener(RatingDialog.this, editText, feedbackDialog));

                    feedbackCancel.setOnClickListener(new FeedbackCancelListener(feedbackDialog));
                    Log.i("newRaterTester007", "We didn't get a great rating, launching the feedbackPop");
                } //end else
                handler.removeCallbacks(this);

            }
        };

        handler.postDelayed(runnable, 500);
    }
}
