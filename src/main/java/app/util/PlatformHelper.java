/*
 * Picks one helper subclass for the SDK level, caches it, and provides defaults. The stubs that
 * throw here raise NullPointerException unless a subclass overrides them, as HoneycombHelper and
 * DisplaySizeHelper do. The processor count, WebView user agent, screen state and instant-app
 * checks work at every level.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

// Handles platform-specific functionality that is available on newer versions
// of Android, but not on older platforms. Most methods here have no
// implementation; inheriting classes override them for each API level.
@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class PlatformHelper {
  public static LegacyHelper sharedHelper;
  public static volatile Boolean webViewSupported;

  public PlatformHelper() {
    new AtomicInteger(1);
  }

  /**
   * Synchronized so that concurrent first calls create a single helper; for example, SDK 26 gets
   * OreoNotificationHelper and SDK 20 gets LollipopHelper.
   */
  public static synchronized PlatformHelper getInstance() {
    if (sharedHelper == null) {
      int sdk = Build.VERSION.SDK_INT;
      sharedHelper = sdk >= Build.VERSION_CODES.P ? new HandlerApi28()
          : sdk >= Build.VERSION_CODES.O ? new OreoNotificationHelper()
          : sdk >= Build.VERSION_CODES.KITKAT_WATCH ? new LollipopHelper()
          : new LegacyHelper();
    }
    return sharedHelper;
  }

  public void updateActivityInfo(Activity activity, String name, String value) {
  }

  public Point getDisplaySize(Context context) {
    throw null;
  }

  public void setHardwareAccelerated(Activity activity) {
    throw null;
  }

  public void pauseWebView(WebView webView) {
    throw null;
  }

  public void resumeWebView(WebView webView) {
    throw null;
  }

  public int getRequestedOrientation() {
    throw null;
  }

  public int getFlags() {
    throw null;
  }

  /**
   * Uses the single-argument constructor, so no notification channel is set.
   */
  public Notification.Builder newNotificationBuilder(Activity activity) {
    return new Notification.Builder(activity);
  }

  public Notification buildNotification(
      Activity activity,
      String contentTitle,
      String contentText,
      PendingIntent pending) {
    throw null;
  }

  public Handler createHandler(Looper looper) {
    throw null;
  }

  public int getProcessorCount() {
    return Runtime.getRuntime().availableProcessors();
  }

  /**
   * Instantiates WebSettings reflectively with a null WebView rather than a real one to read the
   * default user agent; any failure falls back to the http.agent system property, which can itself
   * be null.
   */
  public String getWebViewUserAgent(Context context) {
    try {
      Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
      constructor.setAccessible(true);
      try {
        return constructor.newInstance(context, (WebView) null).getUserAgentString();
      } finally {
        // Restores the accessibility flag whether or not construction succeeded.
        constructor.setAccessible(false);
      }
    } catch (Throwable ignore) {
      return System.getProperty("http.agent");
    }
  }

  public int getScreenFlags(Context context) {
    try {
      PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      // 2 means the screen is on, 1 means it is off, and 0 means any failure, such as a null
      // PowerManager.
      return pm.isScreenOn() ? 2 : 1;
    } catch (Throwable e) {
      Log2.error("Problem getting screenflags from pm", e);
      return 0;
    }
  }

  /**
   * Detects the instant-apps runtime by loading its class through the context's class loader; only
   * ClassNotFoundException maps to false, and other errors propagate.
   */
  public boolean isInstantApp(Context context) {
    try {
      ClassLoader classLoader = context.getClassLoader();
      classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
    } catch (ClassNotFoundException ignore) {
      return false;
    }
    return true;
  }
}
