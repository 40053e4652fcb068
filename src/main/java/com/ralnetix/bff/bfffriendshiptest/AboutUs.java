/*
 * Shows a title-less page of acknowledgement and contact text that closes when tapped. Its touch
 * listener times each press from down to up using the two time fields. It returns false, so the
 * view's own touch handling, and with it the click listener, still receives the events.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    /**
     * Stays null when the layout has no view with id tvAboutUs, and then no text or listener is
     * set.
     */
    public TextView aboutUsView;
    /**
     * Holds the time in milliseconds of the latest ACTION_DOWN; each ACTION_UP measures against
     * it.
     */
    public long touchDownTime;
    public long touchUpTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_us);
        aboutUsView = (TextView) findViewById(R.id.tvAboutUs);

        if (aboutUsView != null) {
            aboutUsView.setText("Acknowledgement: \n" +
                    "Developed By Sample Games \n\n" +
                    "Application Author: J Doe\n" +
                    "          With special thanks to: Jane Roe        \n\n" +
                    "Please forward all feedback to:\n" +
                    "feedback@apps.example\n        \n\n" +
                    "  © 2023 Sample Games\n" +
                    "     All Rights Reserved ");

            aboutUsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // A press held for more than 20 seconds shows the copyright notice
            aboutUsView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchDownTime = System.currentTimeMillis();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        touchUpTime = System.currentTimeMillis();
                        // Example: down at 1,000 ms and up at 21,500 ms gives 20,500, which is
                        // over 20,000, so the toast shows; a gap of exactly 20,000 does not.
                        if (touchUpTime - touchDownTime > 20000) {
                            Toast.makeText(AboutUs.this, " © 2019-2023 Sample Games \n" +
                                    "       All Rights Reserved", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Returning false leaves the event unconsumed, so the tap still reaches the
                    // click listener and finish().
                    return false;
                }
            });

        }
    }
}
