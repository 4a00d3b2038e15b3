// Stand-in for the OPPO game center SDK's AppUtil: ends the game.
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.os.Process;

public class AppUtil
{
	public static void exitGameProcess(Activity activity)
	{
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
