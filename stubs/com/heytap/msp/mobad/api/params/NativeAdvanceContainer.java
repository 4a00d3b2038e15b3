// Stand-in for the OPPO ad SDK's native ad container: a plain vertical layout.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NativeAdvanceContainer extends LinearLayout
{
	public NativeAdvanceContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
