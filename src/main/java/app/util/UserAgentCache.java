/*
 * CachedValue for the WebView user agent, stored under "cached_user_agent" and refreshed when
 * older than 86400000 ms (24 hours); subclasses supply fetchValue.
 */
package app.util;

public abstract class UserAgentCache extends CachedValue {
  public final String defaultUserAgent;
  public final String prefKey = "cached_user_agent";

  public UserAgentCache(String userAgent) {
    super("cached_user_agent", 86400000L);
    this.defaultUserAgent = userAgent;
  }

  @Override
  public final Object readValue(PrefsStore prefs) {
    // Until a fetch succeeds, this returns the default passed to the constructor.
    return prefs.getStringValue(prefKey, defaultUserAgent);
  }

  @Override
  public final void writeValue(PrefsEditor prefs, Object cachedValue) {
    String userAgent = (String) cachedValue;
    prefs.putString(prefKey, userAgent);
  }
}
