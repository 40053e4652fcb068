/*
 * Loads the QuestionsInput banner once consent info arrives or fails, choosing the request from
 * location and consent status. Each path refreshes adRequest through updateAdRequest before
 * loading it; when adView is null, only the load is skipped.
 */
package app.ui;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.ralnetix.bff.bfffriendshiptest.QuestionsInput;

public final class QuestionsConsentListener implements ConsentInfoUpdateListener {
	public final QuestionsInput questionsActivity;

	@Override
	public void onFailedToUpdateConsentInfo(String errorDescription) {
		// Consent has failed to be updated.
		System.out.println("Housten we have found the problem");



		// On failure the request is rebuilt with false, the same as for PERSONALIZED status.
		questionsActivity.updateAdRequest(false);
		if(questionsActivity.adView != null)
			questionsActivity.adView.loadAd(questionsActivity.adRequest);
	}

	@Override
	public void onConsentInfoUpdated(ConsentStatus consentStatus) {

		QuestionsInput activity;
		activity = questionsActivity;

		// Inside the EEA or an unknown location, PERSONALIZED gets false and every other status,
		// including UNKNOWN, NON_PERSONALIZED and anything else, gets true. Outside it, false.
		if (activity.consentInformation.isRequestLocationInEeaOrUnknown()) { //if is in the EEA
			if (consentStatus == ConsentStatus.UNKNOWN) {
				activity.updateAdRequest(true);
				if(activity.adView != null) activity.adView.loadAd(activity.adRequest);
			
			}else if (consentStatus == ConsentStatus.PERSONALIZED) {
				activity.updateAdRequest(false);
				if(activity.adView != null) activity.adView.loadAd(activity.adRequest);
			}else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
				activity.updateAdRequest(true);
				if(activity.adView != null) activity.adView.loadAd(activity.adRequest);
			}else{
				activity.updateAdRequest(true);
				if(activity.adView != null) activity.adView.loadAd(activity.adRequest);
				System.out.println("User has not supplied a reference yet ERROR");
			}
		} else {//Non EEA
			activity.updateAdRequest(false);
			if(activity.adView != null) activity.adView.loadAd(activity.adRequest);
		}
	}

	public QuestionsConsentListener(QuestionsInput questionsActivity){
		this.questionsActivity = questionsActivity;
	}
}
