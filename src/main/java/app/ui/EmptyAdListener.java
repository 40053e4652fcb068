/*
 * Ad listener that ignores load failures and leaves every other event at its default.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdListener extends AdListener {
	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
	}
}
