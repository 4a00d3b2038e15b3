/*
 * Shows the privacy policy string resource in a TextView wrapped in a ScrollView, so long text can
 * scroll; the view tree is built in code.
 */
package com.Elritor.school.bus.org.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.R;

/**
 * 隐私政策页面
 */
public class PrivacyPolicyActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// These values are pixels, not dp.
		text.setPadding(32, 32, 32, 32);
		text.setText(R.string.privacy_policy);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
