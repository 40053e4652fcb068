// Stand-in for the SDK's missing `app.util.ApiCompat`, the parent of
// OreoNotificationHelper. It declares createChannel, which OreoNotificationHelper overrides;
// below API 26 there are no notification channels, so here it does nothing.
package app.util;

import android.app.Activity;

public class ApiCompat extends LollipopHelper {

  public void createChannel(Activity activity, String channelName, String channelDesc) {
  }
}
