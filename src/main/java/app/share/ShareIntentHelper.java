/*
 * Builds a text/plain ACTION_SEND intent whose subject is the app name and whose body is the store
 * header string followed directly by the link string, with no separator added; createShareIntent
 * only delegates to buildShareIntent.
 */
package app.share;

import android.content.Context;
import android.content.Intent;

import com.ralnetix.bff.bfffriendshiptest.R;

/**
 * Builds the plain-text "share this app" intent used by the settings menus.
 */
public final class ShareIntentHelper {

	public static Intent buildShareIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.playstore_header) + context.getString(R.string.playstore_link));
		return intent;
	}

	public Intent createShareIntent(Context context) {
		return buildShareIntent(context);
	}
}
