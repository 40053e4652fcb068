/*
 * Connects an offer-wall web page to native code and builds the impression report sent when the
 * wall finishes. setImpressionParams decodes the page's impression data on the main thread and
 * splits its packages into installed ones, which are only counted, and missing ones, kept with
 * their ids. getShowableOffers waits up to about 2.3 s for that result, records the shown apps and
 * returns the ids as JSON. state goes from 1 to 2 when offers are returned and to 3 once the
 * report is sent; state 4 blocks sending. Clicks, closes and scroll positions add fields to the
 * shared report builder, and finishAndSend submits it through AdInfoLoadTask.
 */
package com.appbrain.core;

import app.ads.RequestKey;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.internal.InstallTracker;
import app.internal.Config;
import app.internal.RequestQueue;

import app.model.AdInfo;
import app.model.LogEvent;
import proto.OfferWallReport;

import app.util.AppContext;
import app.util.BackgroundTask;
import app.util.Log2;
import app.util.MainThread;
import app.util.MarketLookup;

import com.appbrain.KeepClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

/**
 * Class used to bridge calls from Javascript to native code. This provides logging of the offer wall impression.
 */
public class OfferWallBridge implements KeepClass {
    /**
     * Each writer calls copyOnWrite before changing the instance; presence bits in bitField0_ are
     * 2 token, 4 display time, 8 top visible index, 0x10 closed, 0x20 installed count.
     */
    public final OfferWallReport.Builder responseBuilder =
            (OfferWallReport.Builder) OfferWallReport.DEFAULT_INSTANCE.toBuilder();
    public final Activity activity;
    public final Callbacks callbacks;
    public final RequestKey adId;
    public final boolean trackable;
    /**
     * Set when offers are returned; while it is still 0 the report's display time is -1.
     */
    public long startTime;
    /** State is 1: pre-render, 2: shown, 3: finished sending, 4: no tracking. */
    public volatile int state = 1;

    /**
     * Object containing the results of the calculation for what applications should actually be shown in the offer
     * wall. Set once when calculated.
     */
    public static final class ImpressionResult {
        public final ArrayList<String> packages = new ArrayList<String>();
        public final ArrayList<String> ids = new ArrayList<String>();
        public int installedCount;
        public boolean valid = true;
    }
    /**
     * Written by setImpressionParams under the ImpressionResult class lock, which also wakes
     * waiters in getShowableOffers.
     */
    public ImpressionResult impressionResult = null;

    public interface Callbacks {
        void onShowOfferWall();
        void onClose();
        void onAppClick();
    }

    public OfferWallBridge(Activity activity, boolean trackable, Callbacks callbacks, RequestKey adId) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.trackable = trackable;
        this.adId = adId;
        SystemClock.elapsedRealtime();
    }

    /**
     * Input is Base64 of a gzip stream holding an AdInfo message; bad Base64 or gzip data is
     * logged and gives null.
     */
    private static AdInfo decodeImpData(String input) {
        try {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(input, Base64.DEFAULT)));
            app.proto.ProtoMessage message = app.proto.ProtoMessage.parsePartialFrom(AdInfo.DEFAULT_INSTANCE, new codec.CodedReader(in), app.proto.ExtensionRegistry.getEmptyRegistry());
            if (!message.isInitialized()) {
                throw new app.proto.ProtoParseException(new app.proto.UninitializedMessageException().getMessage());
            }
            return (AdInfo) message;
        } catch (IOException e) {
            Log2.error("Error decoding imp data " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log2.error("Error decoding imp data " + e.getMessage());
        }
        return null;
    }

    /** Returns true if the impression may be reported. */
    private boolean canSend() {
        // Sending needs a token bit set with a token other than "error" or "nosend", and tracking
        // not switched off by setNoTracking.
        if (state != 4) {
            OfferWallReport responseInfo = (OfferWallReport) responseBuilder.instance;
            if ((responseInfo.bitField0_ & 2) == 2 && !"error".equals(responseInfo.token_) &&
                    !"nosend".equals(((OfferWallReport) responseBuilder.instance).token_)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes the ad being shown and sends information to the server.
     */
    public final void finishAndSend() {
        // Nothing is sent before the wall has been shown.
        if (state == 1) {
            return;
        }
        // The check and the move to state 3 happen under one lock, so the click path and the pool
        // task together send the report at most once.
        synchronized (this) {
            if (!canSend()) {
                return;
            }
            if (state == 3) {
                return;
            }
            state = 3;
        }

        if (trackable) {
            long displayTime = -1;
            // Milliseconds since getShowableOffers returned; -1 if that time was never recorded.
            if (startTime > 0) {
                long now = SystemClock.elapsedRealtime();
                displayTime = now - startTime;
            }
            responseBuilder.copyOnWrite();
            OfferWallReport report = (OfferWallReport) responseBuilder.instance;
            report.bitField0_ |= 4;
            report.displayTime_ = displayTime;
        }
        OfferWallReport responseInfo = (OfferWallReport) responseBuilder.build();
        // The server's reply to this report may update the shared config through
        // AdInfoLoadTask.onPostExecute.
        AdInfoLoadTask task = new AdInfoLoadTask(responseInfo);
        task.execute(new Void[0]);
    }

    @JavascriptInterface
    public void showOfferWall() {
        // Page calls arrive off the main thread; posting moves callbacks and builder changes onto
        // the main thread.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onShowOfferWall();
            }});
    }

    @JavascriptInterface
    public void close() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                responseBuilder.copyOnWrite();
                OfferWallReport report = (OfferWallReport) responseBuilder.instance;
                report.bitField0_ |= 0x10;
                report.closed_ = true;
                callbacks.onClose();
            }});
    }

    @JavascriptInterface
    public void appClicked(final String packageName, final String adId, final String impData,
            final String section, final int index) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Read before finishAndSend, so the session, the "ow_click" event and the flag
                // given to AppOpener all reflect whether the report could be sent.
                boolean canSend = canSend();
                if (canSend) {
                    finishAndSend();
                    InstallTracker.Holder.instance.recordSession(adId, impData, section);
                    Config.recordEvent("ow_click");
                }

                callbacks.onAppClick();
                AppOpener.ClickInfo offerWallParams = new AppOpener.ClickInfo(canSend, adId, impData, section, index);
                AppOpener.open(activity, packageName, offerWallParams);
            }
        });
    }

    @JavascriptInterface
    public void setVisibleAppIndex(final int topVisibleItemIndex) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only a higher index replaces the stored one, so calls with 3, 7 and 5 leave 7.
                boolean hasIndex = (((OfferWallReport) responseBuilder.instance).bitField0_ & 8) == 8;
                if (!hasIndex || topVisibleItemIndex > ((OfferWallReport) responseBuilder.instance).topVisibleIndex_) {
                    responseBuilder.copyOnWrite();
                    OfferWallReport report = (OfferWallReport) responseBuilder.instance;
                    report.bitField0_ |= 8;
                    report.topVisibleIndex_ = topVisibleItemIndex;
                }
            }
        });
    }

    /**
     * This will be executed on a separate thread, so it's not okay to lock the main thread.
     * This will block the JS thread for a maximum of roughly MAX_BLOCK milliseconds.
     */
    @JavascriptInterface
    public String getShowableOffers() {
        // Offers are handed out only once; any later call, or one after setNoTracking, gets
        // "false".
        if (state != 1) {
            return "false";
        }
        final long MAX_BLOCK = 2300;

        long now = SystemClock.elapsedRealtime();
        // The remaining time is recomputed after each wake, so interrupts or early wakeups do not
        // extend the 2300 ms limit; woken after 1000 ms, it waits at most 1300 ms more.
        synchronized (ImpressionResult.class) {
            while (impressionResult == null) {
                long timeLeft = MAX_BLOCK + now - SystemClock.elapsedRealtime();
                if (timeLeft <= 0) {
                    break;
                }
                try {
                    ImpressionResult.class.wait(timeLeft);
                } catch (InterruptedException e) {
                    // Ignore.
                }
            }
        }

        ImpressionResult impResult = impressionResult;
        final String ret;
        Config.recordEvent("ow_imp");
        // On timeout or undecodable data the report lists "ALL" as shown and the page is told
        // there is nothing to show.
        if (impResult == null || !impResult.valid) {
            responseBuilder.copyOnWrite();
            OfferWallReport report = (OfferWallReport) responseBuilder.instance;
            app.proto.ProtoInternal.ProtoList shownApps = report.shownApps_;
            // An immutable shown-apps list is swapped for a mutable copy before adding.
            if (!((app.proto.ArrayProtoList) shownApps).isMutable) {
                report.shownApps_ = app.proto.ProtoMessage.mutableCopy(shownApps);
            }
            report.shownApps_.add("ALL");
            ret = "false";
        } else {
            responseBuilder.copyOnWrite();
            OfferWallReport report = (OfferWallReport) responseBuilder.instance;
            app.proto.ProtoInternal.ProtoList shownApps = report.shownApps_;
            if (!((app.proto.ArrayProtoList) shownApps).isMutable) {
                report.shownApps_ = app.proto.ProtoMessage.mutableCopy(shownApps);
            }
            Collection target = report.shownApps_;
            ArrayList<String> packages = impResult.packages;
            // Null entries are rejected before they are added.
            if (packages instanceof app.proto.LazyStringList) {
                Iterator iterator = ((app.proto.LazyStringList) packages).getUnderlyingElements().iterator();
                while (iterator.hasNext()) {
                    iterator.next().getClass();
                }
            } else {
                Iterator<String> iterator = packages.iterator();
                while (iterator.hasNext()) {
                    iterator.next().getClass();
                }
            }
            // Only packages found not installed are recorded as shown.
            target.addAll(packages);

            responseBuilder.copyOnWrite();
            OfferWallReport countReport = (OfferWallReport) responseBuilder.instance;
            countReport.bitField0_ |= 0x20;
            countReport.installedCount_ = impResult.installedCount;

            JSONArray arr = new JSONArray();
            for (String id : impResult.ids) {
                arr.put(id);
            }
            // Ids keep the order of the recorded packages, e.g. ids a and c give ["a","c"].
            ret = arr.toString();
        }
        // The wall counts as shown from here even when "false" was returned, so finishAndSend may
        // now proceed.
        startTime = SystemClock.elapsedRealtime();
        state = 2;

        // Untracked walls send at once on a pool thread; tracked ones are sent later by
        // finishAndSend, such as on a click, so a display time can be measured.
        if (!trackable && canSend()) {
            BackgroundTask.executeOnPool(new Runnable() {
                @Override
                public void run() {
                    finishAndSend();
                }
            });
        }

        return ret;
    }

    @JavascriptInterface
    public void startDebugLog() {
    }

    @JavascriptInterface
    public void debugLog(String logCat) {
    }

    @JavascriptInterface
    public void setImpressionParams(final String impData) {
        SystemClock.elapsedRealtime();
        MainThread.post(new Runnable() {
            @Override public void run() {
                AdInfo imp = decodeImpData(impData);

                ImpressionResult impResult = new ImpressionResult();
                if (imp == null) {
                    responseBuilder.copyOnWrite();
                    OfferWallReport report = (OfferWallReport) responseBuilder.instance;
                    // Token "error" makes canSend false, and the invalid result makes
                    // getShowableOffers return "false".
                    report.bitField0_ |= 2;
                    report.token_ = "error";
                    impResult.valid = false;
                } else {
                    String token = imp.token_;
                    responseBuilder.copyOnWrite();
                    OfferWallReport report = (OfferWallReport) responseBuilder.instance;
                    // A null token is rejected.
                    token.getClass();
                    report.bitField0_ |= 2;
                    report.token_ = token;

                    // ids_ is read at the same index as packageNames_, so it needs at least as
                    // many entries.
                    for (int i = 0; i < imp.packageNames_.size(); i++) {
                        String packageName = (String) imp.packageNames_.get(i);
                        PackageInfo packageInfo;
                        try {
                            // A found package counts as installed; NameNotFoundException means it
                            // is not.
                            packageInfo = AppContext.get().getPackageManager().getPackageInfo(packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            packageInfo = null;
                        } catch (Throwable t) {
                            // Any other failure also treats the package as not installed and, when
                            // an error listener is set, queues a type 4 log event with the
                            // message.
                            if (MarketLookup.errorListener != null) {
                                RequestQueue reporter = RequestQueue.get();
                                LogEvent.Builder event = RequestQueue.newLogEvent(4);
                                String message = String.valueOf(t.getMessage());
                                event.copyOnWrite();
                                LogEvent eventData = (LogEvent) event.instance;
                                // A missing message is sent as "null".
                                message.getClass();
                                eventData.bitField0_ |= 0x10;
                                eventData.message_ = message;
                                reporter.add(event);
                            }
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            impResult.installedCount++;
                        } else {
                            impResult.packages.add(packageName);
                            impResult.ids.add((String) imp.ids_.get(i));
                        }
                    }
                }

                // Publishing under the lock with notifyAll releases a getShowableOffers call
                // waiting for this result.
                synchronized (ImpressionResult.class) {
                    impressionResult = impResult;
                    ImpressionResult.class.notifyAll();
                }
            }});
    }

    @JavascriptInterface
    public boolean openInBrowser(String url) {
        // The page receives the negation of AppOpener.openUrl's result.
        return !AppOpener.openUrl(activity, Uri.parse(url));
    }

    @JavascriptInterface
    public int getSdkVersion() {
        return 200;
    }

    @JavascriptInterface
    public String getAdIdString() {
        // Empty string when the bridge was created without an ad id.
        return adId == null ? "" : adId.idString;
    }

    public void setNoTracking() {
        // State 4 makes canSend false and stops getShowableOffers from returning offers, so no
        // report is sent afterwards.
        state = 4;
    }
}
