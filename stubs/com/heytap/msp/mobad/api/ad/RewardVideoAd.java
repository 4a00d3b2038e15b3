// Stand-in for the OPPO rewarded video ad: the video plays through at once.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends BaseAd
{
	private final IRewardVideoAdListener listener;

	public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener)
	{
		super(context);
		this.listener = listener;
	}

	public void loadAd(RewardVideoAdParams params)
	{
		if (online()) {
			listener.onAdSuccess();
		} else {
			listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG);
			listener.onAdFailed(NO_NETWORK_MSG);
		}
	}

	/**
	 * Fires all playback callbacks at once; no video is shown.
	 */
	public void showAd()
	{
		listener.onVideoPlayStart();
		listener.onVideoPlayComplete();
		listener.onReward();
		listener.onVideoPlayClose(0);
	}
}
