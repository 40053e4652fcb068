/*
 * Loads the NamesInput banner once consent info arrives or fails, choosing the request from
 * location and consent status. Every path first calls updateAdRequest or builds adRequest, then
 * loads it, because loadAd reads that field.
 */
package app.ui;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.ralnetix.bff.bfffriendshiptest.NamesInput;

public final class NamesConsentListener implements ConsentInfoUpdateListener {
	public final NamesInput namesInput;

	@Override
	public void onFailedToUpdateConsentInfo(String errorDescription) {
		// Consent has failed to be updated.
		System.out.println("Housten we have found the problem");

		// On failure, the request is built the same way as for PERSONALIZED status.
		namesInput.updateAdRequest(false);
		namesInput.adView.loadAd(namesInput.adRequest);
	}

	@Override
	public void onConsentInfoUpdated(ConsentStatus consentStatus) {
		NamesInput activity = namesInput;
		// Inside the EEA or an unknown location, UNKNOWN and NON_PERSONALIZED pass true to
		// updateAdRequest and PERSONALIZED passes false. Outside it, false is always passed.
		if (activity.consentInformation.isRequestLocationInEeaOrUnknown()) { //if is in the EEA
			if (consentStatus == ConsentStatus.UNKNOWN) {
				activity.updateAdRequest(true);
				activity.adView.loadAd(activity.adRequest);
			}else if (consentStatus == ConsentStatus.PERSONALIZED) {
				activity.updateAdRequest(false);
				activity.adView.loadAd(activity.adRequest);
			}else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
				activity.updateAdRequest(true);
				activity.adView.loadAd(activity.adRequest);
			}else{
				// Any other status, including null, builds the request directly with the npa=1
				// extra, which asks AdMob for non-personalized ads.
				Bundle extras = new Bundle();
				extras.putString("npa", "1");
				activity.adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.build();
				activity.adView.loadAd(activity.adRequest);
				System.out.println("User has not supplied a reference yet ERROR");
			}
		} else {//Non EEA
			activity.updateAdRequest(false);
			activity.adView.loadAd(activity.adRequest);
		}
	}

	public NamesConsentListener(NamesInput namesInput){
		this.namesInput = namesInput;
	}
}
