// Stand-in for the legacy Google consent library's ConsentInformation. The consent status is kept in
// this stand-in's own preferences (UNKNOWN until a choice is made on a ConsentForm);
// requestConsentInfoUpdate reports it later, on the main thread, and fails when no publisher id is
// given. There is no location lookup here, so the location counts as unknown: in the EEA or unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private static final String PREFERENCES = "com.google.ads.consent.stand_in";
    private static final String STATUS_KEY = "consent_status";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        // A new object on every call here, unlike the library's getInstance, which returns one
        // shared instance; the status is shared only through the preferences.
        return new ConsentInformation(context.getApplicationContext());
    }

    public void requestConsentInfoUpdate(final String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (publisherIds == null || publisherIds.length == 0) {
                listener.onFailedToUpdateConsentInfo("No publisher ids");
            } else {
                listener.onConsentInfoUpdated(status());
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    ConsentStatus status() {
        return ConsentStatus.valueOf(preferences.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    void store(ConsentStatus status) {
        preferences.edit().putString(STATUS_KEY, status.name()).apply();
    }
}
