/*
 * Computes the WebView user agent on whatever thread runs this task and hands it to the given
 * CacheCallback, which stores it in the cached value.
 */
package app.util;

import android.content.Context;

public final class UserAgentTask implements Runnable {
  public final Callback callback;

  public UserAgentTask(CacheCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    Context context = AppContext.get();
    String result = PlatformHelper.getInstance().getWebViewUserAgent(context);
    callback.accept(result);
  }
}
