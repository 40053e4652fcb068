/*
 * Handles the send button of the feedback dialog: it builds a mail body of device model, SDK level
 * with release name and locale, followed by the typed text, offers it through a mail chooser when
 * some app can take it, and then dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.Locale;

/*
 * Sends the entered feedback together with device information by e-mail
 * and dismisses the feedback dialog.
 */
public final class FeedbackSendClickListener implements View.OnClickListener {

  public final RatingDialog host;
  public final EditText feedbackText;
  public final androidx.appcompat.app.AlertDialog dialog;

  public FeedbackSendClickListener(RatingDialog host, EditText feedbackText,
                                   androidx.appcompat.app.AlertDialog dialog) {
    this.host = host;
    this.feedbackText = feedbackText;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    String feedback = feedbackText.getText().toString();
    int sdkInt = Build.VERSION.SDK_INT;
    Context context = host.context;
    Configuration configuration = context.getResources().getConfiguration();
    // From API 24 the configuration holds a locale list, so the locale is taken from it through
    // LocaleUtils; older releases expose only the single locale field.
    Locale locale = sdkInt >= 24
            ? LocaleUtils.getPrimaryLocale(configuration.getLocales())
            : configuration.locale;
    String[] recipients = {"feedback@studio.example"};
    String model = Build.MODEL;
    String osInfo = "Android SDK: " + sdkInt + " (" + Build.VERSION.RELEASE + ")";
    // For example SDK 30, release 11 and locale en_US give the lines Device Name, OS: Android SDK:
    // 30 (11) and Lang: en_US.
    String deviceInfo = "Device Name: " + model + "\nOS: " + osInfo + "\nLang: " + locale.toString();
    String body = deviceInfo + "\n" + feedback + "\n";
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    // A bare mailto: URI with ACTION_SENDTO limits matches to mail apps; the recipients come from
    // EXTRA_EMAIL.
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
    intent.putExtra(Intent.EXTRA_SUBJECT, " BFFT Feedback");
    intent.putExtra(Intent.EXTRA_TEXT, body);
    // Only open the chooser if an e-mail app can handle the intent
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(Intent.createChooser(intent, context.getString(R.string.chooseEmail)));
      Log.i("newRaterTester007", "Loading the email intent chooser");
    }
    // Runs whether or not a mail app was found, so with none the typed feedback is dropped without
    // notice.
    dialog.dismiss();
  }
}
