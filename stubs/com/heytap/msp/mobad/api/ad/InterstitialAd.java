// Stand-in for the OPPO interstitial ad: ready, then shown.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends BaseAd
{
	private IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String posId)
	{
		super(activity);
	}

	public void setAdListener(IInterstitialAdListener listener) { this.listener = listener; }

	public void loadAd()
	{
		if (online()) {
			listener.onAdReady();
		} else {
			listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG);
			listener.onAdFailed(NO_NETWORK_MSG);
		}
	}

	/**
	 * Only reports the ad as shown; nothing is displayed.
	 */
	public void showAd() { listener.onAdShow(); }
}
