/*
 * API 26 implementations of ApiCompat: notification builders and the channel created for them
 * share one fixed channel id, and instant-app status comes from the app's own PackageManager.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class OreoNotificationHelper extends ApiCompat {

	@Override
	public final Notification.Builder newNotificationBuilder(Activity activity) {
		return new Notification.Builder(activity, "appbrain_channel");
	}

	@Override
	public final void createChannel(Activity activity, String channelName, String channelDesc) {
		// Uses the same id as newNotificationBuilder, so notifications built there go to this
		// low-importance channel.
		final NotificationChannel channel = new NotificationChannel("appbrain_channel",
				channelName,
				NotificationManager.IMPORTANCE_LOW);
		channel.setDescription(channelDesc);

		final NotificationManager manager = activity.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(channel);
	}

	@Override
	public final boolean isInstantApp(Context context) {
		// Asks about the calling app itself through the no-argument isInstantApp.
		return MarketLookup.getPackageManager().isInstantApp();
	}
}
