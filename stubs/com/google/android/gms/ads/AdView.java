// Stand-in for Google Mobile Ads' banner AdView. There is no ad network here: once loadAd's request
// has been taken (later, on the main thread, as the library answers), the view shows a plain
// placeholder band, a solid colour with the word "Ad", at the height of its AdSize. A load that
// completes while the view is paused shows on resume; destroy drops the band and pending loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Objects;

/**
 * A plain View here, unlike the library's AdView, a ViewGroup holding the ad's own views.
 */
public class AdView extends View {

    private static final int BAND_COLOUR = 0xFFDDDDDD;
    private static final int TEXT_COLOUR = 0xFF333333;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String adUnitId;
    private AdSize adSize;
    private boolean showing;
    private boolean loadWaiting;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        textPaint.setColor(TEXT_COLOUR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
        invalidate();
    }

    /** An AdView without an ad unit id, or already destroyed, loads nothing. */
    public void loadAd(AdRequest adRequest) {
        Objects.requireNonNull(adRequest, "adRequest");
        // A missing ad unit id returns quietly here and a missing ad size is not checked, unlike
        // the library, which throws IllegalStateException if either is unset.
        if (destroyed || adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        handler.post(() -> {
            if (paused) {
                loadWaiting = true;
            } else {
                show();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (loadWaiting && !destroyed) {
            loadWaiting = false;
            show();
        }
    }

    public void destroy() {
        destroyed = true;
        showing = false;
        loadWaiting = false;
        handler.removeCallbacksAndMessages(null);
        requestLayout();
        invalidate();
    }

    private void show() {
        showing = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (showing && adSize != null) {
            setMeasuredDimension(resolveSize(adSize.getWidthInPixels(getContext()), widthMeasureSpec),
                    resolveSize(adSize.getHeightInPixels(getContext()), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showing || adSize == null) {
            return;
        }
        canvas.drawColor(BAND_COLOUR);
        textPaint.setTextSize(getHeight() * 0.4f);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Ad", getWidth() / 2f, baseline, textPaint);
    }
}
