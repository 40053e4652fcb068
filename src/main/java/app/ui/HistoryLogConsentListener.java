package app.ui;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.ralnetix.bff.bfffriendshiptest.HistoryLog;

/**
 * Consent callback for the history log ad banner.
 * Loads personalized or non-personalized ad requests based on consent status.
 */
public final class HistoryLogConsentListener implements ConsentInfoUpdateListener {

    public final HistoryLog log;

    public HistoryLogConsentListener(HistoryLog log) {
        this.log = log;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) { // consent info could not be updated
        // If consent info cannot be updated the banner still loads, with a plain request.
        System.out.println("Housten we have found the problem: " + s);
        log.adRequest = new AdRequest.Builder().build();
        log.adView.loadAd(log.adRequest);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) { // consent info updated
        // If isRequestLocationInEeaOrUnknown() is false the status is ignored and a plain request is used.
        if (log.consentInfo.isRequestLocationInEeaOrUnknown()) {
            // Only PERSONALIZED loads a plain request; UNKNOWN, NON_PERSONALIZED and unmatched
            // statuses get the non-personalized extra.
            if (consentStatus == ConsentStatus.UNKNOWN) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                log.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                log.adView.loadAd(log.adRequest);
            } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                log.adRequest = new AdRequest.Builder().build();
                log.adView.loadAd(log.adRequest);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                // "npa" set to "1" in the AdMob adapter bundle requests non-personalized ads.
                extras.putString("npa", "1");
                log.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                log.adView.loadAd(log.adRequest);
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                log.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                log.adView.loadAd(log.adRequest);
                System.out.println("User has not supplied a reference yet ERROR");
            }
        } else {
            log.adRequest = new AdRequest.Builder().build();
            log.adView.loadAd(log.adRequest);
        }
    }
}
