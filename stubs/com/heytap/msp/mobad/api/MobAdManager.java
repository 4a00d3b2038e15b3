// Stand-in for the OPPO ad SDK's manager, an ad service that is not rebuilt: init and exit are logged.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager
{
	private static final MobAdManager INSTANCE = new MobAdManager();

	public static MobAdManager getInstance() { return INSTANCE; }

	public void init(Context context, String appId, InitParams params) { Log.i("MobAdManager", "init " + appId); }

	public void exit(Context context) { Log.i("MobAdManager", "exit"); }
}
