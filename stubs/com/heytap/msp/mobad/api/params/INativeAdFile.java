// Stand-in for an image of an OPPO native ad.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile
{
	String getUrl();
}
