/*
 * Receives a loaded native ad for the exit popup, logs whether the shared AdLoader still has ads
 * in flight, and shows the ad in the popup's TemplateView, styled with the popup's typeface.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ralnetix.bff.bfffriendshiptest.R;

public final class ExitPopupNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
	public final ExitPopupActivity exitPopup;
	public final View nativeAdView;

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		// exitPopup.adLoader must already be set when this fires, because it is read here.
		String message = (exitPopup.adLoader.isLoading()) ?
				"loadNativeAd() The adLoader is still loading Ads"
				:
				"loadNativeAd() The adLoader has finished loading Ads";
		Log.i("ExitPop", message);

		//Styling the native ad
		NativeTemplateStyle styles = new NativeTemplateStyle();
		styles.typeface = exitPopup.typeface;

		TemplateView template = nativeAdView.findViewById(R.id.exitpop_native_ad);
		// If the layout holds no template view, the ad is not shown.
		if(template != null){
			template.setVisibility(View.VISIBLE);
			template.setStyles(styles);
			template.setNativeAd(nativeAd);
		}
	}

	public ExitPopupNativeAdListener(ExitPopupActivity exitPopup, View view){
		this.exitPopup = exitPopup;
		this.nativeAdView = view;
	}
}
