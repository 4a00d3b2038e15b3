// Stand-in for the OPPO game center SDK, a sign-in service that is not rebuilt: login and real-name checks succeed.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK
{
	private static final String TAG = "GameCenterSDK";
	private static final GameCenterSDK INSTANCE = new GameCenterSDK();

	public static GameCenterSDK getInstance() { return INSTANCE; }

	/**
	 * Succeeds at once with no sign-in screen, and doGetVerifiedInfo always reports 18.
	 */
	public void doLogin(Context context, ApiCallback callback)
	{
		Log.i(TAG, "doLogin");
		callback.onSuccess("登录成功");
	}

	public void doGetVerifiedInfo(ApiCallback callback)
	{
		Log.i(TAG, "doGetVerifiedInfo");
		callback.onSuccess("18");
	}

	public void jumpLeisureSubject() { Log.i(TAG, "jumpLeisureSubject"); }

	public void onExit(Activity activity, final GameExitCallback callback)
	{
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) { callback.exitGame(); }
				})
				.setNegativeButton("继续游戏", null)
				.show();
	}
}
