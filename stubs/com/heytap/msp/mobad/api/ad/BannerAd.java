// Stand-in for the OPPO banner ad: a plain view with the word 广告.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends BaseAd
{
	private final TextView adView;
	private IBannerAdListener listener;

	/**
	 * Ignores the position id and answers loadAd at once, where the real SDK requests an ad for
	 * it.
	 */
	public BannerAd(Activity activity, String posId)
	{
		super(activity);
		adView = new TextView(activity);
		adView.setText("广告");
		adView.setTextColor(Color.WHITE);
		adView.setBackgroundColor(Color.rgb(200, 80, 40));
		adView.setPadding(120, 20, 120, 20);
	}

	public void setAdListener(IBannerAdListener listener) { this.listener = listener; }

	public View getAdView() { return adView; }

	public void loadAd()
	{
		if (online()) {
			listener.onAdReady();
			listener.onAdShow();
		} else {
			listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG);
			listener.onAdFailed(NO_NETWORK_MSG);
		}
	}
}
