// Part of the OPPO ad SDK stand-in: an ad loads only while the device has an active network connection.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

abstract class BaseAd
{
	static final int NO_NETWORK = -1;
	static final String NO_NETWORK_MSG = "无网络连接";
	final Context context;

	BaseAd(Context context)
	{
		this.context = context;
	}

	boolean online()
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
