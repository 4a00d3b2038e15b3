/*
 * Handles the game-center login result: on success it queries verified info and initialises the ad
 * manager. On failure it calls Login again with a new callback, so retries have no limit.
 */
package com.Elritor.school.bus.org;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.callback.ApiCallback;

class VerifyCallback implements ApiCallback {
	UnityPlayerActivity activity;
	VerifyCallback(UnityPlayerActivity activity){
		this.activity =activity;
	}

	@Override
	public void onSuccess(String resultMsg) {
		activity.shiming();
		InitParams params =  new InitParams.Builder().build();
		MobAdManager.getInstance().init(activity.mActivity, "YOUR_APP_ID", params);
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		activity.Login();
	}
}
