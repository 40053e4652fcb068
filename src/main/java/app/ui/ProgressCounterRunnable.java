package app.ui;

import android.os.Handler;

import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Counts the percentage shown on the results page up to the target, slowing down as it
 * gets closer, and sets the first pending flag once it has passed the target.
 */
public final class ProgressCounterRunnable implements Runnable {

    public final ResultsPage page;
    public final int count;
    public final Handler handler;
    /**
     * Starts at 0, so the first run shows 1%.
     */
    public int progress = 0;

    public ProgressCounterRunnable(ResultsPage page, int count, Handler handler) {
        this.page = page;
        this.count = count;
        this.handler = handler;
    }

    @Override
    public void run() {
        progress++;
        String number = " " + progress + "%";
        // Delay grows near the target: 80 ms up to half, 130 ms up to 85%, 250 ms up to count.
        // Example count 80: 1–40, 41–68, then 69–80; the run at 81 stops.
        if (progress <= count / 2) {
            page.resultText.setText(number);
            handler.postDelayed(this, 80);
        } else if (progress > count / 2 && progress <= count * 0.85) {
            page.resultText.setText(number);
            handler.postDelayed(this, 130);
        } else if (progress > count * 0.85 && progress <= count) {
            page.resultText.setText(number);
            handler.postDelayed(this, 250);
        } else {
            // The final run shows nothing, so the last value shown is count. With count 0 the
            // first run stops at once.
            handler.removeCallbacks(this);
            page.counterFinished[0] = true;
        }
    }
}
