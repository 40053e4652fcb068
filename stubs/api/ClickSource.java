// Stand-in for the embedded ad SDK's missing click-source options: the defaults that
// InterstitialOptions copies. A new one carries no analytics value, no screen type and no ad id.
package api;

import app.ads.RequestKey;

import java.io.Serializable;

public final class ClickSource {
    public String customAnalytics;
    public Screen screenType;
    public RequestKey adId;

    /** The kind of screen an ad is shown on. */
    public static final class Screen implements Serializable {
    }
}
