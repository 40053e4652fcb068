/*
 * Shows an offerwall as a WebView page whose URL is a server base URL plus a gzip-compressed,
 * Base64-encoded request describing the offerwall event. createView reads the options and click
 * source from the argument bundle and starts building that URL on a pool thread through the lazy
 * urlSupplier. It then configures the WebView, its JavaScript bridge exposed as "adApi", its
 * clients and a loading overlay, and calls loadPage to load the URL once it exists. The overlay
 * hides 2.5 seconds after loading starts, or earlier once page progress passes a configured
 * threshold. Lifecycle callbacks pause and resume the WebView, flush the bridge on pause and use
 * back presses for in-page history.
 */
package com.appbrain.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.text.TextHelpers;

import app.ads.RequestKey;

import app.internal.Config;
import app.internal.InterstitialOptions;
import app.internal.ProtoFieldWriter;
import app.internal.RequestBuilder;
import app.internal.ScreenEventLogger;
import app.internal.ServerConfigs;
import app.internal.Strings;

import app.logging.DefaultSink;
import app.logging.Logger;

import app.proto.ProtoMessage;

import app.proto.ClickType;
import app.proto.OfferwallEvent;

import app.request.AppInstallRequest;

import app.ui.Dp;

import app.util.BackgroundTask;
import app.util.Language;
import app.util.Lazy;
import app.util.Log2;
import app.util.MainThread;
import app.util.PlatformHelper;
import app.util.PlatformHelperImpl;
import app.util.Prefs;
import app.util.PrefsStore;
import app.util.Supplier;
import app.util.WebViewHelper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferwallScreen extends ScreenBase {
    /**
     * Shared by every instance; gzipEncode passes each request builder to it before serializing.
     */
    public static final Logger logger = new Logger(new DefaultSink());

    /**
     * Click sources for which isAppPopup reports true; the set is unmodifiable, so this shared
     * static cannot change at runtime.
     */
    public static final Set skippedEvents = Collections.unmodifiableSet(new HashSet(Arrays.asList(ClickType.SKIPPED_INTERSTITIAL,
            ClickType.DIRECT, ClickType.USER_COMEBACK_INTERSTITIAL_EVENT, ClickType.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
    /**
     * Created in createView after the WebView exists, so it stays null when createView returns
     * early; onPause checks for that.
     */
    public OfferWallBridge jsInterface;
    /**
     * Chosen in createView from the source; shouldOverrideUrlLoading keeps URLs with this prefix
     * inside the WebView.
     */
    public String baseUrl;
    public Bundle arguments;
    public InterstitialOptions options;
    public ClickType source;
    public WebView webView;
    /**
     * loadPage sets this only on its synchronous path, and any later loadPage call does nothing
     * once it is true.
     */
    public boolean pageLoaded = false;
    public LinearLayout loadingOverlay;
    public final long startTime = SystemClock.elapsedRealtime();
    /**
     * Builds the page URL at most once; Lazy caches the result, so the pool prefetch in createView
     * and loadPage share one value. It reads arguments, options, source and baseUrl, so it must
     * run only after createView has set them.
     */
    public final Lazy urlSupplier = new Lazy(new Supplier() {
        @Override
        public final Object get() {
            OfferwallEvent.Builder offerwallEvent = OfferwallEvent.newBuilder();
            int orientation = OfferwallScreen.this.themedContext.getResources().getConfiguration().orientation;
            // Every field write follows the same pattern: copyOnWrite, then set the field's
            // presence bit in bitField0 together with the value.
            offerwallEvent.copyOnWrite();
            OfferwallEvent offerwallEvent2 = (OfferwallEvent) offerwallEvent.instance;
            offerwallEvent2.bitField0 |= 32;
            offerwallEvent2.orientation = orientation;
            ClickType source = OfferwallScreen.this.source;
            offerwallEvent.copyOnWrite();
            OfferwallEvent offerwallEvent3 = (OfferwallEvent) offerwallEvent.instance;
            // Throws NullPointerException when source is null, before any click-type field is
            // written.
            source.getClass();
            offerwallEvent3.bitField0 |= 2;
            offerwallEvent3.clickType = source.value;
            // A missing "bt" reads as -1 and leaves the field unset, so a stored -1 is also
            // treated as absent.
            int bt = OfferwallScreen.this.arguments.getInt("bt", -1);
            if (bt != -1) {
                offerwallEvent.copyOnWrite();
                OfferwallEvent offerwallEvent4 = (OfferwallEvent) offerwallEvent.instance;
                offerwallEvent4.bitField0 |= 4;
                offerwallEvent4.bt = bt;
            }
            // containsKey is needed because getBoolean returns false for a missing key, which
            // would otherwise set the field.
            if (OfferwallScreen.this.arguments.containsKey("bo")) {
                boolean bo = OfferwallScreen.this.arguments.getBoolean("bo");
                offerwallEvent.copyOnWrite();
                OfferwallEvent offerwallEvent5 = (OfferwallEvent) offerwallEvent.instance;
                offerwallEvent5.bitField0 |= 8;
                offerwallEvent5.bo = bo;
            }

            RequestKey requestKey = OfferwallScreen.this.options.adId;
            if (requestKey != null) {
                offerwallEvent.copyOnWrite();
                OfferwallEvent offerwallEvent6 = (OfferwallEvent) offerwallEvent.instance;
                offerwallEvent6.bitField0 |= 64;
                offerwallEvent6.requestKey = requestKey.value;
            }
            // For example, custom analytics "a=1" with a host that allows back gives params
            // "a=1&full"; a null or empty value gives just "full".
            String mode = OfferwallScreen.this.host.isBackAllowed() ? "full" : "frag";
            String customAnalytics = OfferwallScreen.this.options.customAnalytics;
            offerwallEvent.setParams(!TextUtils.isEmpty(customAnalytics) ? TextHelpers.concat(customAnalytics, "&", mode) : mode);

            StringBuilder sb = new StringBuilder();
            sb.append(OfferwallScreen.this.baseUrl);
            // A base URL that already has a query string gets "&", any other base gets "?", before
            // the "data=" parameter.
            sb.append((!OfferwallScreen.this.baseUrl.contains("?")) ? "?" : "&");
            ProtoMessage eventMessage = offerwallEvent.build();
            RequestBuilder requestBuilder = OfferwallScreen.this.paramBuilder;
            // The event is wrapped in a request tagged "ow" with settings from the pending state,
            // and gzipEncode turns it into the "data=..." parameter.
            sb.append(gzipEncode(requestBuilder.buildRequest(eventMessage, "ow", requestBuilder.settings.create(requestBuilder.pending, true))));
            String url = sb.toString();
            return url;
        }
    });
    public final ProtoFieldWriter paramBuilder;

    public OfferwallScreen(ScreenBase.ScreenHost screenHost) {
        super(screenHost);
        Math.random();
        Config.ConfigHolder.instance.serverConfigs.getClass();
        Double.parseDouble(Prefs.INSTANCE.extPrefs.awaitPrefs().getStringValue("log_offerwall_chance", "0.0"));
        this.paramBuilder = new ProtoFieldWriter();
    }

    @Override
    public final View createView(Bundle args, Bundle savedInstanceState) {
        arguments = args;
        InterstitialOptions options = (InterstitialOptions) args.getSerializable("intlop");
        this.options = options;
        if (options == null) {
            Log2.warn("Can't show offerwall without options");
            return null;
        } else {
            source = ClickType.fromValue(args.getInt("src", -1));
            baseUrl = (source == ClickType.NO_PLAY_STORE ? ServerConfigs.noGooglePlayConfig : ServerConfigs.offerwallConfig).toString();
            // Starts computing the URL early so it may already be cached when loadPage runs below.
            BackgroundTask.executeOnPool(new Runnable() {
                @Override
                public final void run() {
                    OfferwallScreen.this.urlSupplier.get();
                }
            });
            WebView created = WebViewHelper.create(themedContext);
            webView = created;
            if (created == null) {
                return null;
            }
            // Bridge callbacks: an app click logs an event for the host's ad id, and close
            // dismisses this screen.
            jsInterface = new OfferWallBridge(getHostActivity(), true, new OfferWallBridge.Callbacks() {
                @Override
                public final void onAppClick() {
                    ScreenEventLogger.log(ScreenBase.getAdId(OfferwallScreen.this.host), 4);
                }

                @Override
                public final void onClose() {
                    OfferwallScreen.this.dismiss();
                }

                @Override
                public final void onShowOfferWall() {
                    Log2.info("AdJavaScriptInterface.showOfferWall() called from offerwall");
                }
            }, options.adId);
            // Requests from the NO_PLAY_STORE source switch the bridge to no-tracking mode.
            if (source == ClickType.NO_PLAY_STORE) {
                jsInterface.setNoTracking();
            }
            // Clear the WebView cache at most once every three days
            PrefsStore store = Prefs.INSTANCE.getInternalPrefs();
            long currentTimeMillis = System.currentTimeMillis();
            long lastCacheClear = store.getLongValue("last_cache_clear", 0L);
            // If no time is stored (0) or the stored time is in the future, the current time is
            // written without clearing. Otherwise the cache is cleared only past the interval; for
            // example, stored T and now T plus one day resets now to T, so nothing is written
            // below.
            if (lastCacheClear != 0L && currentTimeMillis >= lastCacheClear) {
                if (currentTimeMillis > 259200000L + lastCacheClear) {
                    webView.clearCache(true);
                } else {
                    currentTimeMillis = lastCacheClear;
                }
            }
            if (currentTimeMillis != lastCacheClear) {
                // The map write is synchronized on the store. The modification count is bumped,
                // and compareAndSet schedules a single ApplyTask 100 ms later, so several writes
                // before it runs share one apply.
                synchronized (store) {
                    store.longValues.put("last_cache_clear", currentTimeMillis);
                }
                store.modCount.incrementAndGet();
                if (store.writeScheduled.compareAndSet(false, true)) {
                    MainThread.postDelayed(new app.util.ApplyTask(store), 100L);
                }
            }
            WebViewHelper.configure(webView);
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(false);
            settings.setSavePassword(false);
            settings.setSaveFormData(false);
            settings.setBlockNetworkImage(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("UTF-8");
            // The error page's Cancel button calls adApi.close(), which reaches onClose through
            // this bridge and dismisses the screen.
            webView.addJavascriptInterface(jsInterface, "adApi");
            webView.setWebChromeClient(new OfferWallChromeClient());
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    ScreenBase screenBase = OfferwallScreen.this;
                    boolean isHostClosed = screenBase.isHostClosed();
                    // When connected, or when the host is closed, an inline page offers a retry
                    // link to the failing URL; only a closed connection on an open host ends in a
                    // toast and dismissal.
                    if (ViewUtil.isConnected() || isHostClosed) {
                        String htmlPrefix = "<html><body style=\"color: %23444; background-color: %23fff\"><h2>There was a network error.</h2><p>Please check your internet connection and <a href=\"";
                        String htmlSuffix = "\"> click here to try again</a>.</p><p><button onclick=\"adApi.close()\">Cancel</button></p></body></html>";
                        // htmlEncode keeps the URL from breaking the markup. loadData treats its
                        // content as URL-encoded, hence "%23" for "#" in the template. "%" is
                        // escaped first so the "%23" added next is not escaped again, and a null
                        // URL becomes the text "null".
                        String encodedUrl = TextUtils.htmlEncode(String.valueOf(failingUrl)).replace("%", "%25").replace("#", "%23");
                        webView.loadData(TextHelpers.concat(htmlPrefix, encodedUrl, htmlSuffix), "text/html", "utf-8");
                        return;
                    }
                    Toast.makeText(screenBase.themedContext, "You are not connected to the internet", Toast.LENGTH_SHORT).show();
                    screenBase.dismiss();
                }

                @Override
                public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    OfferwallScreen offerwallScreen = OfferwallScreen.this;
                    // Once the host is closed, every navigation is blocked.
                    if (isHostClosed()) {
                        return true;
                    } else if (url.startsWith("/") || url.startsWith(offerwallScreen.baseUrl) || url.startsWith("data:")) {
                        return false;
                    } else {
                        Uri parse = Uri.parse(url);
                        return UrlHandler.isMarketUrl(offerwallScreen.getHostActivity(), parse) || UrlHandler.isIntentUrl(offerwallScreen.getHostActivity(), parse);
                    }
                }
            });
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            // The overlay must exist before loadPage, because its load task posts the delayed hide
            // on this view.
            loadingOverlay = new LinearLayout(themedContext);
            // Loads only if the prefetch has already finished; the second call after the overlay
            // is built starts a background build if the URL is still missing.
            loadPage(false);
            LinearLayout linearLayout = loadingOverlay;
            int dimensionPixels = Dp.toPx(16.0f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(-2013265920);
            gradientDrawable.setCornerRadius(dimensionPixels);
            ProgressBar progressBar = new ProgressBar(themedContext);
            progressBar.setIndeterminate(true);
            // setIndeterminateTintList exists only from API 21, so older devices keep the default
            // spinner color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.LTGRAY));
            }
            TextView textView = new TextView(themedContext);
            textView.setText(Strings.get(25, Language.current().code));
            textView.setTextColor(Color.LTGRAY);
            textView.setPadding(0, dimensionPixels, 0, 0);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            ((PlatformHelperImpl) PlatformHelper.getInstance()).getClass();
            linearLayout.setBackground(gradientDrawable);
            linearLayout.setPadding(dimensionPixels, dimensionPixels, dimensionPixels, dimensionPixels);
            linearLayout.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Places the overlay above the WebView in one container, which becomes the screen's
            // view.
            RelativeLayout layout = ViewUtil.wrapWithOverlay(webView, loadingOverlay);
            loadPage(true);
            return layout;
        }
    }

    public final void loadPage(boolean buildIfMissing) {
        if (!pageLoaded) {
            final Runnable loadTask = new Runnable() {
                @Override
                public final void run() {
                    OfferwallScreen.this.webView.loadUrl((String) OfferwallScreen.this.urlSupplier.get());
                    // Hides the overlay 2.5 seconds after loading starts, whatever the progress,
                    // unless the host has closed or it is already gone.
                    OfferwallScreen.this.loadingOverlay.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (!OfferwallScreen.this.isHostClosed() && OfferwallScreen.this.loadingOverlay.getVisibility() != View.GONE) {
                                OfferwallScreen.this.loadingOverlay.setVisibility(View.GONE);
                            }
                        }
                    }, 2500L);
                }
            };
            final Lazy lazyUrl = urlSupplier;
            // A cached URL loads at once and marks the page loaded, so repeated calls do not load
            // it twice.
            if (lazyUrl.computed) {
                loadTask.run();
                pageLoaded = true;
                return;
            }
            // With buildIfMissing false and no cached URL, nothing happens; with true, the URL is
            // built in doInBackground and loaded in onPostExecute, a path that leaves pageLoaded
            // unchanged.
            if (buildIfMissing) {
                new BackgroundTask() {
                    @Override
                    public final Object doInBackground() {
                        lazyUrl.get();
                        return null;
                    }

                    @Override
                    public final void onPostExecute(Object obj) {
                        loadTask.run();
                    }
                }.execute(new Void[0]);
            }
        }
    }

    public static String gzipEncode(AppInstallRequest.Builder appInstallRequestBuilder) {
        logger.validate(appInstallRequestBuilder);
        // The request is serialized to protobuf bytes before compression.
        byte[] byteArray = ((AppInstallRequest) appInstallRequestBuilder.build()).toByteArray();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // close writes the gzip trailer, so it must run before toByteArray; if compression throws,
        // the exception is ignored and whatever bytes the stream holds are encoded.
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(byteArray);
            gZIPOutputStream.flush();
            gZIPOutputStream.close();
        } catch (Exception unused) {
        }
        // The "data=" prefix makes the result a ready query parameter for the URL builder.
        return "data=" + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 11);
    }

    @Override
    public final String getName() {
        return "offerwall";
    }

    @Override
    public final boolean isBlocking() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    @Override
    public final void onDestroy() {
        // Disabling JavaScript stops page scripts from calling the bridge after the screen is
        // destroyed.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public final void onPause() {
        // The null check covers createView returning before the bridge was built; finishAndSend
        // runs on every pause.
        PlatformHelper.getInstance().pauseWebView(webView);
        OfferWallBridge offerWallBridge = jsInterface;
        if (offerWallBridge != null) {
            offerWallBridge.finishAndSend();
        }
    }

    @Override
    public final void onShow() {
        PlatformHelper.getInstance().resumeWebView(webView);
    }

    @Override
    public final boolean isAppPopup() {
        // True only for sources in skippedEvents; a null source returns false.
        return skippedEvents.contains(source);
    }

    public final class OfferWallChromeClient extends WebChromeClient {
        /**
         * Page-load progress threshold above which onProgressChanged hides the overlay.
         */
        public final int minProgress;

        public OfferWallChromeClient() {
            // Read through Config.getInt with the key "ophs" and the value 20.
            this.minProgress = Config.getInt(20, "ophs");
        }

        @Override
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.sourceId();
            consoleMessage.lineNumber();
            consoleMessage.message();
            // Returning true marks console messages as handled, so the WebView does not log them
            // itself.
            return true;
        }

        @Override
        public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Alerts are confirmed at once, so no dialog appears and the page script continues.
            jsResult.confirm();
            return true;
        }

        @Override
        public final void onProgressChanged(WebView webView, int newProgress) {
            // Only progress strictly above the threshold hides the overlay; with a threshold of
            // 20, progress 20 keeps it and 21 hides it, on the main thread.
            if (newProgress > this.minProgress) {
                MainThread.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!OfferwallScreen.this.isHostClosed() && OfferwallScreen.this.loadingOverlay.getVisibility() != View.GONE) {
                            OfferwallScreen.this.loadingOverlay.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // The base implementation still runs for every progress update.
            super.onProgressChanged(webView, newProgress);
        }
    }
}
