// Stand-in for the OPPO ad SDK's interstitial listener.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener
{
	void onAdReady();

	void onAdClick();

	void onAdClose();

	void onAdShow();

	void onAdFailed(int code, String msg);

	void onAdFailed(String msg);
}
