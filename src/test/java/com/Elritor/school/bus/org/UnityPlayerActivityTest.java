package com.Elritor.school.bus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	static ActivityController<UnityPlayerActivity> launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtra("unity", "-force-gles");
		return Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
	}

	static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	@Test
	public void launchShowsTheFocusedUnityViewFillingAWindowWithoutTitle()
	{
		UnityPlayerActivity activity = launch().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(activity.getActionBar());
		assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.mUnityPlayer.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.mUnityPlayer.getLayoutParams().height);
		assertTrue(activity.mUnityPlayer.isFocused());
		assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
	}

	@Test
	public void lifecycleAndInputReachUnity()
	{
		ActivityController<UnityPlayerActivity> controller = launch();
		UnityPlayerActivity activity = controller.get();
		ShadowLog.clear();
		controller.pause().resume();
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		controller.windowFocusChanged(false);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
		Intent intent = new Intent("deep.link");
		controller.newIntent(intent);
		assertSame(intent, activity.getIntent());
		activity.Yuansheng(2);
		controller.destroy();
		assertEquals(Arrays.asList("pause", "resume", "lowMemory", "lowMemory", "configurationChanged", "windowFocusChanged false",
				"injectEvent MotionEvent", "injectEvent MotionEvent", "injectEvent KeyEvent", "injectEvent KeyEvent", "quit"), logs("UnityPlayer"));
		assertTrue(logs("NativeAdvanceAd").contains("destroyAd 1206825"));
	}

	@Test
	public void versionCallsUnityBack()
	{
		launch().get().Version();
		assertEquals(Arrays.asList("Scene.QuDao_CallBack()"), logs("Unity"));
	}

	@Test
	public void yinSiOpensThePrivacyPolicy()
	{
		UnityPlayerActivity activity = launch().get();
		activity.YinSi();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
		PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
		assertEquals("隐私政策", privacy.getActionBar().getTitle().toString());
		TextView text = (TextView) ((ScrollView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals(privacy.getString(R.string.privacy_policy), text.getText().toString());
		assertTrue(text.isShown());
	}

	@Test
	public void keFuShowsTheSupportAddress()
	{
		launch().get().KeFu();
		assertEquals("联系客服：service@contact.example", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void getTimeGivesToday()
	{
		assertEquals(LocalDate.now().toString(), launch().get().GetTime());
	}

	@Test
	public void timer2RaisesTheRewardFlagAfterTwoSeconds() throws InterruptedException
	{
		UnityPlayerActivity activity = launch().get();
		activity.JiLiJiaZa = false;
		activity.timer2();
		Thread.sleep(1500);
		assertFalse(activity.JiLiJiaZa);
		Thread.sleep(1000);
		assertTrue(activity.JiLiJiaZa);
	}
}
