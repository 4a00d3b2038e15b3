// Stand-in for the OPPO native ad: one ad made from the position id, its images in stubs/assets.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd extends BaseAd
{
	private final String posId;
	private final INativeAdvanceLoadListener listener;

	public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener)
	{
		super(context);
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAd()
	{
		if (online()) {
			// Answers at once with one fixed ad made from the position id; no network request is
			// made.
			listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new Data()));
		} else {
			listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG);
		}
	}

	public void destroyAd() { Log.i("NativeAdvanceAd", "destroyAd " + posId); }

	private class Data implements INativeAdvanceData
	{
		public boolean isAdValid() { return true; }

		public List<INativeAdFile> getImgFiles() { return Collections.<INativeAdFile>singletonList(() -> "assets://ad_image.png"); }

		public INativeAdFile getLogoFile() { return () -> "assets://ad_logo.png"; }

		public String getTitle() { return "广告位 " + posId; }

		public String getDesc() { return "广告位 " + posId + " 的原生广告"; }

		public String getClickBnText() { return "查看详情"; }

		/**
		 * Only logs; no views are registered for clicks.
		 */
		public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews)
		{
			Log.i("NativeAdvanceAd", "bindToView " + posId);
		}
	}
}
