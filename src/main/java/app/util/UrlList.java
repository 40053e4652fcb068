/*
 * Immutable URL-list settings built from a Builder; getUrls resolves the comma-separated list at
 * call time, and external preferences can override the base URL and the suffix.
 */
package app.util;

import app.text.TextHelpers;

import java.util.ArrayList;

public final class UrlList {
  public final String baseUrl;
  public final String fallbackUrl;
  public final String fallbackSuffix;
  public final String primaryUrl;
  public final String suffix;
  public final int timeoutSeconds;
  public final boolean secure;
  public final boolean httpsOnly;

  public UrlList(Builder builder) {
    baseUrl = builder.baseUrl;
    suffix = builder.suffix;
    timeoutSeconds = builder.timeoutSeconds;
    secure = builder.secure;
    fallbackUrl = builder.fallbackUrl;
    fallbackSuffix = builder.fallbackSuffix;
    primaryUrl = builder.primaryUrl;
    httpsOnly = builder.httpsOnly;
  }

  /**
   * Copies every field, so new UrlList(toBuilder()) equals this one, and changing the builder
   * leaves this one untouched.
   */
  public final Builder toBuilder() {
    Builder result = new Builder(baseUrl);
    result.suffix = suffix;
    result.timeoutSeconds = timeoutSeconds;
    result.secure = secure;
    result.fallbackUrl = fallbackUrl;
    result.fallbackSuffix = fallbackSuffix;
    result.primaryUrl = primaryUrl;
    result.httpsOnly = httpsOnly;
    return result;
  }

  /**
   * Splits on commas without trimming, so "a, b" yields " b" with a leading space. With httpsOnly
   * set, one part not starting with "https" aborts the whole call. A non-null suffix is passed
   * through TextHelpers.concat with each part.
   */
  public final ArrayList<String> splitUrls(String urls, String urlSuffix) {
    // String.split drops trailing empty parts, so "a,b," gives two entries and "," gives none,
    // while "" gives one empty entry.
    String[] parts = urls.split(",");
    ArrayList<String> result = new ArrayList<String>(parts.length);
    for (String url : parts) {
      if (httpsOnly && !url.startsWith("https")) {
        throw new IllegalStateException("TestableUrl does not use https: " + url);
      }
      if (urlSuffix != null) {
        url = TextHelpers.concat(url, urlSuffix);
      }
      result.add(url);
    }
    return result;
  }

  public final ArrayList<String> getUrls() {
    String urls;
    String urlSuffix = null;
    // A value stored under the primaryUrl key wins outright and is used with no suffix at all.
    String key = primaryUrl;
    if (key == null) {
      urls = null;
    } else {
      urls = Prefs.instance.getExternalPrefs().getStringValue(key, null);
    }
    // Otherwise baseUrl and suffix apply, each replaced by the preference under the fallbackUrl or
    // fallbackSuffix key when that key is set and has a value. For example, base "u1" with "u2,u3"
    // stored under fallbackUrl and suffix "/x" gives u2 and u3, each joined with "/x".
    if (urls == null) {
      urls = baseUrl;
      key = fallbackUrl;
      if (key != null) {
        urls = Prefs.instance.getExternalPrefs().getStringValue(key, urls);
      }
      key = fallbackSuffix;
      urlSuffix = suffix;
      if (key != null) {
        urlSuffix = Prefs.instance.getExternalPrefs().getStringValue(key, urlSuffix);
      }
    }
    return splitUrls(urls, urlSuffix);
  }

  /**
   * Resolves the preferences again on each call and returns the first entry.
   */
  @Override
  public final String toString() {
    return getUrls().get(0);
  }

  public static final class Builder {
    // must have
    public final String baseUrl;

    // optional
    public String fallbackUrl;
    public String fallbackSuffix;
    public String primaryUrl;
    public String suffix;
    public int timeoutSeconds;
    public boolean secure;
    public boolean httpsOnly;

    public Builder(String baseUrl) {
      this.baseUrl = baseUrl;
    }
  }
}
