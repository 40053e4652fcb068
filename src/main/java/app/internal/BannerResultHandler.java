/*
 * Turns a mediator selection into a banner factory and passes it to the next callback. It passes
 * null when the selection is null, when no WebView can be created, or when the selection has a
 * negative position. Ads flagged as HTML load their markup into a new WebView that has a script
 * bridge, and get a factory built from that view and a click URL. Other ads get a single-app
 * factory whose design index comes from the configured ad type, or from a random pick when that
 * type does not fit the ad's style. Every accept that returns normally ends by calling next.
 */
package app.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import app.ads.RequestKey;
import app.model.AdInfo;
import app.util.Callback;
import app.util.MainThread;
import app.util.RandomUtil;
import app.util.WebViewHelper;
import com.appbrain.core.BannerBridge;
import com.appbrain.core.BannerConfig;
import com.appbrain.core.BannerFactory;
import com.appbrain.core.ResultCallback;
import com.appbrain.core.BannerMediator;
import com.appbrain.core.BannerDesigns;
import com.appbrain.core.HtmlBannerFactory;
import com.appbrain.core.SingleAppBannerFactory;
import com.appbrain.core.ClickDispatcher;

import java.util.ArrayList;
import java.util.Arrays;

public final class BannerResultHandler implements Callback<BannerMediator.Selection> {
    /**
     * Receives the chosen factory, or null when none could be built.
     */
    public final Callback<BannerFactory> next;
    public final Context context;
    public final BannerConfig config;

    public BannerResultHandler(Context context, BannerConfig config, ResultCallback next) {
        this.next = next;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void accept(BannerMediator.Selection result) {
        // Stays null unless one branch builds a factory, so every early failure still reaches the
        // final call to next with null.
        BannerFactory bestRenderer = null;
        if (result != null) {
            AdInfo selectedAdInfo = result.adInfo;
            // flag bit 4: the ad is shown as HTML in a WebView
            if ((selectedAdInfo.flags & 4) == 4) {
                // The helper can return null, and the code checks for it; in that case no HTML
                // factory is built and null is forwarded.
                WebView webView = WebViewHelper.create(this.context);
                if (webView != null) {
                    WebViewHelper.resetWebView(webView);
                    webView.loadData(selectedAdInfo.html, "text/html", "UTF-8");
                    // Exposes a BannerBridge to page script under a fixed name. The bridge is
                    // wired to a click handler built from the same context and config, and to the
                    // config's ad id.
                    webView.addJavascriptInterface(new BannerBridge(MainThread.findActivity(this.context), false,
                            new HtmlBannerFactory.ClickHandler(this.context, this.config), this.config.adId), "appbrain");
                    // The id parameter is added only when the config has an ad id, and the tag
                    // only when there is also a non-null tag string. For ad id 42, tag "x" and url
                    // "u?a=1", the final URL is "u?a=1&id=42&tag=x&html=1".
                    StringBuilder query = new StringBuilder();
                    RequestKey adId = this.config.adId;
                    if (adId != null) {
                        query.append("&").append("id").append("=").append(String.valueOf(adId.value));
                        String tag = ClickDispatcher.tagString(this.config.adUnitId);
                        if (tag != null) {
                            query.append("&").append("tag").append("=").append(tag);
                        }
                    }
                    // Each parameter starts with "&" and is joined straight onto the ad's url;
                    // "&html=1" is always appended last, even when the query is empty.
                    bestRenderer = new HtmlBannerFactory(webView,
                            selectedAdInfo.url + query.toString()
                                    + "&html=1");
                }
            } else {
                // A negative position yields no AdData, so the factory stays null.
                int position = result.getPosition();
                AdData selectedAdData = position >= 0 ? new AdData(selectedAdInfo, position) : null;
                if (selectedAdData != null) {
                    boolean hasNonEmptyStyle = !TextUtils.isEmpty(selectedAdData.style);
                    int rendererIndex = 0;
                    // Arrays.binarySearch requires BannerDesigns.STYLED_ONLY to be sorted ascending. Otherwise the
                    // membership check is unreliable.
                    boolean adTypeUsesStyle = Arrays.binarySearch(BannerDesigns.STYLED_ONLY, this.config.adType) >= 0;
                    // pick a random renderer when the configured one is out of range or doesn't fit the style
                    if (this.config.adType < 0
                            || this.config.adType >= 4
                            || hasNonEmptyStyle != adTypeUsesStyle) {
                        // With a non-empty style all four indices qualify. Without one, indices
                        // listed in BannerDesigns.STYLED_ONLY are left out.
                        ArrayList<Integer> available = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            if (hasNonEmptyStyle || Arrays.binarySearch(BannerDesigns.STYLED_ONLY, i) < 0) {
                                available.add(i);
                            }
                        }
                        // Picks one entry of the filtered list by a random index, so only
                        // qualifying indices can be chosen.
                        rendererIndex = available.get(RandomUtil.nextInt(available.size()));
                    } else {
                        rendererIndex = this.config.adType;
                    }
                    BannerDesigns.Design renderer;
                    // Maps indices 0 to 3 onto the four designs. The earlier checks keep the index
                    // in that range, so the default case only guards against that range changing.
                    switch (rendererIndex) {
                        case 0:
                            renderer = new BannerDesigns.i_2();
                            break;
                        case 1:
                            renderer = new BannerDesigns.g_2();
                            break;
                        case 2:
                            renderer = new BannerDesigns.t_2();
                            break;
                        case 3:
                            renderer = new BannerDesigns.k_2();
                            break;
                        default:
                            throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: "
                                    + rendererIndex);
                    }
                    // The extra comes from config.maxRetries only for renderers whose usesExtra flag is set.
                    // Other renderers get 0.
                    int rendererExtra = renderer.usesExtra ? this.config.maxRetries : 0;
                    // The chosen index is passed along with the design object that was built from
                    // it.
                    bestRenderer = new SingleAppBannerFactory(this.context, rendererIndex, rendererExtra, renderer,
                            this.config, selectedAdData);
                }
            }
        }
        // Called once on every path, with either the built factory or null.
        this.next.accept(bestRenderer);
    }
}
