package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdSize;
import com.ralnetix.bff.bfffriendshiptest.NamesInput;

public final class AdSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NamesInput namesInput;

    public AdSizeLayoutListener(NamesInput namesInput){
        this.namesInput = namesInput;
    }

    @Override
    public void onGlobalLayout() {
        // adSizeSet works as a run-once guard here. The first layout pass sizes the ad, and later
        // passes skip while the flag stays true.
        if (!namesInput.adSizeSet) {
            namesInput.adSizeSet = true;
            AdSize adSize;
            // Determine the screen width (less decorations) to use for the ad width.
            // If the ad hasn't been laid out, default to the full screen width.
            Display display = namesInput.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = namesInput.adContainer.getWidth();
            if(adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(namesInput, adWidth);

            namesInput.adView.setAdSize(adSize);
        }
    }

}
