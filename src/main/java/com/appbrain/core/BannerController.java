/*
 * Drives one banner host: it decides once whether a banner may be shown, sizes the host view and
 * swaps in the view built by the chosen factory. onOpen starts the eligibility check, either
 * directly in edit mode or when sampling is bypassed, or else through SampleTask.
 * EligibilityCallback or ResultCallback then stores the factory, rebuilds the view and clears the
 * loading flag. onMeasure turns the configured sizes into pixels and fixes the measured size, then
 * runs updateSize. updateSize rebuilds the banner only when the size changed.
 */
package com.appbrain.core;

import ads.AdBanner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.internal.SdkSettings;

import app.ui.Dp;

import app.util.Log2;
import app.util.MainThread;
import app.util.Prefs;

public final class BannerController implements ScreenListener {
    public final BannerConfig config;
    public final AdBanner.Host host;
    /**
     * Shared with the mediated load path, where EligibilityCallback hands it to
     * BannerResultHandler.
     */
    public final ResultCallback resultCallback = new ResultCallback(this);
    public BannerFactory bannerFactory;
    /**
     * Null when no factory is set or the factory returned null for the current size; the host then
     * has no children.
     */
    public BannerFactory.BannerView currentBannerView;
    public boolean sampleLogged;
    public int width;
    public int height;

    /**
     * Set on the first onOpen and never cleared, so the eligibility check runs at most once per
     * controller.
     */
    public boolean loadStarted;

    public BannerController(AdBanner.Host host, BannerConfig config) {
        this.host = host;
        this.config = config;
        // In edit mode Dp.density is taken from the host's display metrics, so later Dp.toPx
        // conversions use this context's density.
        if (host.isInEditMode()) {
            Resources res = host.getContext().getResources();
            if (res != null) {
                Dp.density = res.getDisplayMetrics().density;
            }
        }
    }

    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateSize();
            logSampleOnce();
        }
    };
    /**
     * True while an eligibility check is in flight; the callbacks clear it, and onOpen ignores
     * repeat calls until then.
     */
    public boolean loading;

    @Override
    public void onOpen() {
        if (loading) {
            return;
        }
        loading = true;
        // After the first open, later opens only retry the sample log and report visibility; no
        // new check is made.
        if (loadStarted) {
            logSampleOnce();
            config.setAdVisible(bannerFactory != null);
            loading = false;
            return;
        }
        loadStarted = true;
        EligibilityCallback checkEligibility = new EligibilityCallback(this);

        if (host.isInEditMode() || SdkSettings.current.bypassesSampling()) {
            checkEligibility.accept(true);
            return;
        }

        // A stored BANNER_STATE of -1 marks the banner ineligible without running SampleTask.
        if (Prefs.BANNER_STATE.get() == -1) {
            checkEligibility.accept(false);
            return;
        }

        new SampleTask(this, checkEligibility).execute(new Void[0]);
    }

    @Override
    public void onClose() {
        if (currentBannerView != null) {
            currentBannerView.onShown();
        }
    }

    @Override
    public void onRetry() {
        if (currentBannerView != null) {
            currentBannerView.onHidden();
        }
    }

    @Override
    public void onDismiss() {
        // Before any load, a dismiss starts one if the host is visible or in edit mode; after that
        // it only retries the sample log.
        if (loadStarted) {
            logSampleOnce();
        } else if (host.isVisible() || host.isInEditMode()) {
            onOpen();
        }
    }

    public void updateSize() {
        AdBanner.Host banner = host;
        int width = banner.view.getMeasuredWidth();
        int height = banner.view.getMeasuredHeight();
        // Comparing with the stored size avoids rebuilding the banner on every layout pass;
        // measuring 320x50 twice rebuilds only once.
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            updateBannerView();
        }
    }

    public void updateBannerView() {
        // Each rebuild asks the factory for a new view at the stored width and height, replacing
        // whatever the host held.
        currentBannerView = bannerFactory == null ? null
                : bannerFactory.createBanner(width, height);
        if (currentBannerView == null) {
            host.view.removeAllViews();
        } else {
            View view = currentBannerView.view;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            ViewGroup group = host.view;
            group.removeAllViews();
            if (view != null) {
                group.addView(view, params);
            }
        }
    }

    public void logSampleOnce() {
        if (!sampleLogged && bannerFactory != null && currentBannerView != null
                && host.isVisible() && !host.isInEditMode()) {
            // The flag is set before reporting, so at most one "bcsample" is sent for this
            // controller.
            sampleLogged = true;
            SampleReporter.INSTANCE.report(currentBannerView.label, "bcsample");
        }
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {
        AdBanner.Host banner = host;
        Context context = banner.getContext();
        AdBanner.CreativeSize size = config.size;
        AdBanner.CreativeSize widthSize = size == AdBanner.CreativeSize.RESPONSIVE
                ? MainThread.isLargeScreen(context) ? AdBanner.CreativeSize.LARGE : AdBanner.CreativeSize.STANDARD
                : size;
        int w;
        // The sizes are told apart by their ordinal; ordinal 3 is ten times the large size.
        switch (widthSize.ordinal()) {
            default:
                Log2.warn("Non resolved banner size: ".concat(String.valueOf(size)), false);
                // Falls through to the smallest width.
            case 0:
                w = Dp.toPx(320.0F);
                break;
            case 1:
                w = Dp.toPx(480.0F);
                break;
            case 3:
                w = Dp.toPx(480.0F) * 10;
                break;
        }
        int width = MeasureSpec.getSize(wSpec);
        int wMode = MeasureSpec.getMode(wSpec);
        if (wMode == MeasureSpec.EXACTLY) {
            w = width;
        } else if (wMode == MeasureSpec.AT_MOST) {
            // Example: a preferred 640 px under AT_MOST 500 becomes 500, under EXACTLY 500 is 500,
            // and under UNSPECIFIED stays 640.
            w = Math.min(width, w);
        }
        Context heightContext = banner.getContext();
        AdBanner.CreativeSize fallbackSize = config.fallbackSize;
        AdBanner.CreativeSize heightSize = fallbackSize == AdBanner.CreativeSize.RESPONSIVE
                ? MainThread.isLargeScreen(heightContext) ? AdBanner.CreativeSize.LARGE : AdBanner.CreativeSize.STANDARD
                : fallbackSize;
        int h;
        switch (heightSize.ordinal()) {
            default:
                Log2.warn("Non resolved banner size: ".concat(String.valueOf(fallbackSize)), false);
                // Falls through to the smallest height.
            case 0:
                h = Dp.toPx(50.0F);
                break;
            case 1:
                h = Dp.toPx(90.0F);
                break;
            case 3:
                h = Dp.toPx(90.0F) * 10;
                break;
        }
        int height = MeasureSpec.getSize(hSpec);
        int hMode = MeasureSpec.getMode(hSpec);
        if (hMode == MeasureSpec.EXACTLY) {
            h = height;
        } else if (hMode == MeasureSpec.AT_MOST) {
            h = Math.min(height, h);
        }
        // Both results go on as EXACTLY specs, so the host is measured at exactly w by h.
        int wm = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int hm = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        AdBanner.applyMeasuredDimension(banner.view, wm, hm);
        // In edit mode the size is applied at once instead of being posted.
        if (banner.isInEditMode()) {
            updateSize();
        } else {
            // Removing before posting keeps at most one pending update, so repeated measures
            // before it runs cause a single updateSize.
            banner.view.removeCallbacks(updateRunnable);
            banner.view.post(updateRunnable);
        }
    }
}
