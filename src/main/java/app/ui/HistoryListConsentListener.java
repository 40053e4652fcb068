package app.ui;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.ralnetix.bff.bfffriendshiptest.HistoryList;

/**
 * Consent callback for history list ads.
 * On success, chooses personalized or non-personalized ad requests based on consent status.
 */
public final class HistoryListConsentListener implements ConsentInfoUpdateListener {

    public final HistoryList historyList;

    public HistoryListConsentListener(HistoryList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) { // consent info could not be updated
        // On failure the banner still loads, using a plain request with no extras.
        System.out.println("Houston we have found the problem");
        historyList.adRequest = new AdRequest.Builder().build();
        historyList.adView.loadAd(historyList.adRequest);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) { // consent info updated
        // When isRequestLocationInEeaOrUnknown() is false the status is not consulted and a plain request is loaded.
        if (historyList.consentInfo.isRequestLocationInEeaOrUnknown()) {
            // Only PERSONALIZED gets a plain request; UNKNOWN, NON_PERSONALIZED and any unmatched
            // status add the extra.
            if (consentStatus == ConsentStatus.UNKNOWN) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                historyList.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                historyList.adView.loadAd(historyList.adRequest);
            } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                historyList.adRequest = new AdRequest.Builder().build();
                historyList.adView.loadAd(historyList.adRequest);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                // The "npa" value "1", passed through the AdMob adapter bundle, requests
                // non-personalized ads.
                extras.putString("npa", "1");
                historyList.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                historyList.adView.loadAd(historyList.adRequest);
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                historyList.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                historyList.adView.loadAd(historyList.adRequest);
                System.out.println("User has not supplied a reference yet ERROR");
            }
        } else {
            historyList.adRequest = new AdRequest.Builder().build();
            historyList.adView.loadAd(historyList.adRequest);
        }
    }
}
