/*
 * Builds six fixed UrlList server configurations once, in the static initializer, from builders
 * given a comma-separated URL string and then fallback names, path suffixes, a timeout and
 * security flags as each needs them.
 */
package app.internal;

import app.util.UrlList;

public final class ServerConfigs {
  /**
   * Each field is final and assigned only in the static block, where one config is derived from
   * another, so the order of that block matters.
   */
  public static final UrlList adServerConfig;

  public static final UrlList adServerFallbackConfig;

  public static final UrlList primaryServerConfig;

  public static final UrlList offerwallConfig;

  public static final UrlList mediationConfig;

  public static final UrlList noGooglePlayConfig;

  static {
    UrlList.Builder primaryBuilder = new UrlList.Builder(
        "https://sdk.sdkhost.example,https://sdk-b.adnetwork.example");
    primaryBuilder.fallbackUrl = "pserver";
    primaryBuilder.suffix = "/api/pb?action=";
    primaryBuilder.fallbackSuffix = "ppath";
    primaryBuilder.timeoutSeconds = 8086;
    primaryBuilder.secure = true;
    primaryServerConfig = new UrlList(primaryBuilder);

    UrlList.Builder adServerBuilder = new UrlList.Builder(
        "https://ads-a.adnetwork.example,https://ads-b.adnetwork.example");
    adServerBuilder.fallbackUrl = "adserver";
    adServerBuilder.secure = true;
    adServerBuilder.timeoutSeconds = 8092;
    adServerConfig = new UrlList(adServerBuilder);

    // Starts from adServerConfig.toBuilder(), so adServerConfig must already be built; it keeps
    // that config's settings and adds the same suffix and fallbackSuffix as the primary config.
    UrlList.Builder adServerFallbackBuilder = adServerConfig.toBuilder();
    adServerFallbackBuilder.suffix = "/api/pb?action=";
    adServerFallbackBuilder.fallbackSuffix = "ppath";
    adServerFallbackConfig = new UrlList(adServerFallbackBuilder);

    UrlList.Builder offerwallBuilder = new UrlList.Builder(
        "https://ads-a.adnetwork.example");
    // suffix and fallbackSuffix are set to null here and assigned again below, so only the later
    // values reach the UrlList; primaryUrl is cleared and httpsOnly is turned off.
    offerwallBuilder.suffix = null;
    offerwallBuilder.timeoutSeconds = 8092;
    offerwallBuilder.secure = true;
    offerwallBuilder.fallbackUrl = "owserver";
    offerwallBuilder.fallbackSuffix = null;
    offerwallBuilder.primaryUrl = null;
    offerwallBuilder.httpsOnly = false;
    offerwallBuilder.suffix = "/offerwall/";
    offerwallBuilder.fallbackSuffix = "offer_url";
    offerwallConfig = new UrlList(offerwallBuilder);

    // Follows the same steps as the offerwall config, differing only in the final suffix and
    // fallbackSuffix values.
    UrlList.Builder noGooglePlayBuilder = new UrlList.Builder(
        "https://ads-a.adnetwork.example");
    noGooglePlayBuilder.suffix = null;
    noGooglePlayBuilder.timeoutSeconds = 8092;
    noGooglePlayBuilder.secure = true;
    noGooglePlayBuilder.fallbackUrl = "owserver";
    noGooglePlayBuilder.fallbackSuffix = null;
    noGooglePlayBuilder.primaryUrl = null;
    noGooglePlayBuilder.httpsOnly = false;
    noGooglePlayBuilder.suffix = "/no-google-play";
    noGooglePlayBuilder.fallbackSuffix = "noplaypath";
    noGooglePlayConfig = new UrlList(noGooglePlayBuilder);

    // Sets no fallbackSuffix, primaryUrl or httpsOnly, so those stay at whatever the builder
    // starts with.
    UrlList.Builder mediationBuilder = new UrlList.Builder(
        "https://mediation1.adnetwork.example");
    mediationBuilder.fallbackUrl = "medserver";
    mediationBuilder.suffix = "/api/mediation?action=";
    mediationBuilder.secure = true;
    mediationBuilder.timeoutSeconds = 8113;
    mediationConfig = new UrlList(mediationBuilder);
  }
}
