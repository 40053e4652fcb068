/*
 * Receives the results page's consent form events. Opening and closing the form toggle
 * page.isDialogShowing, and loading it shows the form. Closing the form or an error picks the
 * consent mode through updateAdConsent before loading page.adRequests[0]. On close, nothing is
 * loaded when adFree is true or the PaidFor_Remove_Ads preference is true.
 */
package app.ui;

import android.view.WindowManager;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.ralnetix.bff.bfffriendshiptest.ResultsPage;

/**
 * Consent form callbacks for the results page ad setup.
 * It loads personalized or non-personalized ads based on the user choice.
 */
public final class ResultsConsentFormListener extends ConsentFormListener {

    public final ResultsPage page;

    public ResultsConsentFormListener(ResultsPage page) {
        this.page = page;
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean adFree) { // form closed
        page.isDialogShowing = false;
        if (adFree) {
            page.preferences.getBoolean("PaidFor_Remove_Ads", false);
        } else if (consentStatus == ConsentStatus.PERSONALIZED && page.preferences.getBoolean("PaidFor_Remove_Ads", false) != true) {
            page.updateAdConsent(false);
            page.adView.loadAd(page.adRequests[0]);
        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED && page.preferences.getBoolean("PaidFor_Remove_Ads", false) != true) {
            page.updateAdConsent(true);
            page.adView.loadAd(page.adRequests[0]);
        } else if (consentStatus == ConsentStatus.UNKNOWN && page.preferences.getBoolean("PaidFor_Remove_Ads", false) != true) {
            page.updateAdConsent(true);
            page.adView.loadAd(page.adRequests[0]);
        } else {
            System.out.println("DEBUG Error!!! Got inside the onConsentClosed Unreachable");
            if (page.preferences.getBoolean("PaidFor_Remove_Ads", false) != true) {
                page.updateAdConsent(false);
                page.adView.loadAd(page.adRequests[0]);
            }
        }
    }

    @Override
    public void onConsentFormError(String reason) { // loads the ad with the default consent setting
        // An error falls back to false without checking the preference.
        page.updateAdConsent(false);
        page.adView.loadAd(page.adRequests[0]);
    }

    @Override
    public void onConsentFormLoaded() { // shows the consent form
        try {
            page.consentForm.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConsentFormOpened() { // form opened
        page.isDialogShowing = true;
    }
}
