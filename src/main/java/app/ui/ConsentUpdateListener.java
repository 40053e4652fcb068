/*
 * Decides, once consent information has been refreshed, whether the MainMenu banner loads and with
 * which request. A true "PaidFor_Remove_Ads" preference stops every load. Otherwise a branch calls
 * menu.updateAdRequest, passing true for non-personalised and false for personalised. It then
 * loads menu.adRequests[0] into the existing adView, or hands the same request to
 * MainMenu.loadBannerAd when adView is still null. An UNKNOWN status inside the EEA falls back on
 * the stored "consentInfoVerified" value and may show the consent form instead of loading.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.ralnetix.bff.bfffriendshiptest.MainMenu;

/**
 * Holds the MainMenu whose prefs, consentInformation, adView and adRequests both callbacks read,
 * and whose inEea flag onConsentInfoUpdated may clear.
 */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final MainMenu menu;

    public ConsentUpdateListener(MainMenu menu){
        this.menu = menu;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // When isRequestLocationInEeaOrUnknown() is false, the user is treated as outside the EEA and only the paid flag decides
        // whether ads load.
        if (menu.consentInformation.isRequestLocationInEeaOrUnknown()) {

            //if consent status IS PERSONAlIZED AND user hasn't paid for removing ads:
            if (consentStatus == ConsentStatus.PERSONALIZED && !menu.prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                // updateAdRequest is called before adRequests[0] is read, here and in each later
                // branch that calls it.
                menu.updateAdRequest(false);
                if (menu.adView != null) {
                    menu.adView.loadAd(menu.adRequests[0]);
                }
                else{
                    // With no adView yet, MainMenu.loadBannerAd builds and loads the banner with
                    // the same request.
                    MainMenu.loadBannerAd(menu, menu.adRequests[0]);
                }
                Log.i("BillingManager", "Personalised COnsent verified in onConsentINfoUpdatree");

            }
            //If consent status is NOT PERSONALIZED AND USER HASN T PAID FOR AD REMOVAL:
            else if (consentStatus == ConsentStatus.NON_PERSONALIZED && !menu.prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                menu.updateAdRequest(true);
                if (menu.adView != null) {
                    menu.adView.loadAd(menu.adRequests[0]);
                }
                else{
                    MainMenu.loadBannerAd(menu, menu.adRequests[0]);
                }
                Log.i("BillingManager", "Non- Personalised Consent verified in onConsentINfoUpdatree");

            } else if (consentStatus == ConsentStatus.UNKNOWN && !menu.prefs.getBoolean("PaidFor_Remove_Ads", false)){
                Log.i("BillingManager", "Consent status is unknown!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                // A missing "consentInfoVerified" key reads as 3, so a user with no stored choice
                // is shown the consent form. A value of 1 replays a personalised request, 2
                // replays a non-personalised one, and any other value only logs.
                if (menu.prefs.getInt("consentInfoVerified", 3) == 3) {
                    menu.showConsentForm(menu);
                    Log.i("BillingManager", "Previous consent doesn't appear to have been set yet");
                } else if (menu.prefs.getInt("consentInfoVerified", 3) == 1) {
                    menu.updateAdRequest(false);
                    if (menu.adView != null) {
                        menu.adView.loadAd(menu.adRequests[0]);
                    }
                    else{
                        MainMenu.loadBannerAd(menu, menu.adRequests[0]);
                    }
                    Log.i("BillingManager", "Previous consent picked up as personalised");
                } else if (menu.prefs.getInt("consentInfoVerified", 3) == 2) {
                    Log.i("BillingManager", "Previous consent picked up as non personalised");
                    menu.updateAdRequest(true);
                    if (menu.adView != null) {
                        menu.adView.loadAd(menu.adRequests[0]);
                    }
                    else{
                        MainMenu.loadBannerAd(menu, menu.adRequests[0]);
                    }

                } else {
                    Log.i("BillingManager", "Previous consent doesnt appear to have been set yet (THE BOTTOM ONE)");
                }
            } else {
                // Reached for any status not matched above, including PERSONALIZED,
                // NON_PERSONALIZED or UNKNOWN when the user has paid. A paid user gets no load,
                // yet inEea is cleared either way.
                if(!menu.prefs.getBoolean("PaidFor_Remove_Ads", false)){
                    menu.updateAdRequest(false);
                    if(menu.adView != null){
                        menu.adView.loadAd(menu.adRequests[0]);
                    }
                    else{
                        MainMenu.loadBannerAd(menu, menu.adRequests[0]);
                    }
                }
                menu.inEea = false;
            }
        } else {
            // Outside the EEA, inEea is cleared before the paid check, so it ends false even when
            // nothing loads.
            menu.inEea = false;
            if(menu.prefs.getBoolean("PaidFor_Remove_Ads", false)) {
                //do nothing! no adds no rubbish
            }
            else{
                menu.updateAdRequest(false);
                if (menu.adView != null) {
                    menu.adView.loadAd(menu.adRequests[0]);
                }
                else{
                    MainMenu.loadBannerAd(menu, menu.adRequests[0]);
                }
            }

        }

    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        // On failure, slot 0 is loaded as it stands, without checking consent, unless the user paid.
        Log.i("BillingManager", "On Failed To Update Consent Info"+ s);
        // A paid user returns before any load, and this path never calls updateAdRequest.
        if (menu.prefs.getBoolean("PaidFor_Remove_Ads", false)) {
            return;
        }
        if (menu.adView != null) {
            menu.adView.loadAd(menu.adRequests[0]);
        }
        else{
            MainMenu.loadBannerAd(menu, menu.adRequests[0]);
        }

    }


}
