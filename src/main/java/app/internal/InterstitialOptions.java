package app.internal;

import android.util.Log;

import java.io.Serializable;

import api.ClickSource;
import a2.InterstitialType;
import app.ads.RequestKey;
import a2.Theme;
import app.util.Log2;

/**
 * Options for showing an interstitial.
 */
public final class InterstitialOptions implements Serializable {
  /**
   * Custom analytics value of the interstitial.
   */
  public final String customAnalytics;
  /**
   * The interstitial type, one of the {@link InterstitialType} values.
   */
  public final int type;
  /**
   * The theme to use when showing the interstitial, one of the {@link Theme} values.
   */
  public final int theme;
  /**
   * The screen type for this interstitial.
   */
  public final ClickSource.Screen screenType;

  public final RequestKey adId;

  /**
   * Creates a new InterstitialOptions object with default values from the click source.
   */
  public InterstitialOptions(ClickSource defaultOptions) {
    if (defaultOptions == null) {
      defaultOptions = new ClickSource();
    }
    customAnalytics = defaultOptions.customAnalytics;
    type = 1;
    theme = 1;
    screenType = defaultOptions.screenType;
    adId = defaultOptions.adId;
  }

  public InterstitialOptions() {
    this(null);
  }

  /**
   * Copy constructor.
   */
  public InterstitialOptions(InterstitialOptions options, String customAnalytics) {
    this.customAnalytics = customAnalytics;
    type = options.type;
    theme = options.theme;
    screenType = options.screenType;
    adId = options.adId;
  }

  /**
   * A null id passes through. An id without the interstitial flag is logged to both logs and
   * replaced by null.
   */
  public static RequestKey validateAdId(RequestKey adId) {
    if (adId == null) {
      return null;
    }
    if (!adId.interstitial) {
      String msg = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
      Log2.info(msg);
      Log.e("AppBrain", msg);
      return null;
    }
    return adId;
  }

  public RequestKey getValidAdId() {
    return validateAdId(adId);
  }

  @Override
  public String toString() {
    return "InterstitialOptions{" +
        "customAnalytics='" + customAnalytics + '\'' +
        ", type=" + InterstitialType.name(type) +
        ", theme=" + Theme.name(theme) +
        ", screenType=" + screenType +
        ", adId=" + adId +
        '}';
  }
}
