/*
 * Holds the exit popup's shared state: the PopupWindow, the typeface used to style its native ad,
 * the AdLoader that the ad listener checks, and a static popupShowing flag that dismissPopup and
 * PopupDismissListener reset. buildAdRequest picks a personalized or non-personalized ad request
 * from the consent mode.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.PopupWindow;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ralnetix.bff.bfffriendshiptest.MainMenu;

public final class ExitPopupActivity extends MainMenu {



	public PopupWindow popupWindow;
	public Typeface typeface;
	public static boolean popupShowing = false;
	public AdLoader adLoader;
	public AdRequest adRequest;

	/**
	 * Mode 1 gives a plain request, and modes 2 and 3 add the npa=1 extra, which asks AdMob for
	 * non-personalized ads. Any other mode leaves adRequest as it was, possibly null.
	 */
	public final void buildAdRequest(){
		int options = com.ralnetix.bff.bfffriendshiptest.ConsentMode.mode;

		if(options == 1){
			adRequest = new AdRequest.Builder().build();

		}else if(options == 2 || options == 3){
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		}
	}

	public final void dismissPopup(){

		// Only a live, showing popup is dismissed, and the flag is cleared only after dismiss()
		// returns, so a thrown error leaves it set.
		if(popupWindow != null && popupWindow.isShowing()){
			try{
				Log.i("OpenAppAds", "Attempting to dismiss the popup window now");
				popupWindow.dismiss();
				ExitPopupActivity.popupShowing = false;
			}catch (Exception e){
				Log.i("OpenAppAds", "There was an error dismissing the popupWindow : " + e);
				e.printStackTrace();
			}
		}else{
			Log.i("ExitPop", "Couldn't dismiss pop, popupwindow null status is "
					+ (popupWindow == null)
					+ "\n popupWindow.isShowing is set to " + (popupWindow != null && popupWindow.isShowing()));
		}
	}
}
