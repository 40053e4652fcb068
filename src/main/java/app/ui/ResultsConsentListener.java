package app.ui;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Consent info listener for results page ads.
 */
public final class ResultsConsentListener implements ConsentInfoUpdateListener {

    public final ResultsPage page;

    public ResultsConsentListener(ResultsPage page) {
        this.page = page;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) { // consent info could not be updated
        // On failure the default consent setting is applied and the ad still loads.
        System.out.println("Houston we have found the problem");
        page.updateAdConsent(false);
        page.adView.loadAd(page.adRequests[0]);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) { // consent info updated
        // updateAdConsent always runs before adRequests[0] is loaded; keep that order. true is
        // passed for UNKNOWN, NON_PERSONALIZED and unmatched statuses.
        if (page.consentInformation.isRequestLocationInEeaOrUnknown()) {
            if (consentStatus == ConsentStatus.UNKNOWN) {
                page.updateAdConsent(true);
                page.adView.loadAd(page.adRequests[0]);
            } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                page.updateAdConsent(false);
                page.adView.loadAd(page.adRequests[0]);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                page.updateAdConsent(true);
                page.adView.loadAd(page.adRequests[0]);
            } else {
                page.updateAdConsent(true);
                page.adView.loadAd(page.adRequests[0]);
                System.out.println("User has not supplied a reference yet ERROR");
            }
        } else {
            page.updateAdConsent(false);
            page.adView.loadAd(page.adRequests[0]);
        }
    }
}
