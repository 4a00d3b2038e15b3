/*
 * Robolectric tests that drive UnityPlayerActivity the way the engine and the user would, then
 * check the effects. The stub SDKs and player log each call under their own tag, so most tests
 * read ShadowLog through logs() to see which calls arrived and in what order. Ads are made to fail
 * by clearing the active network through network(). The region check behind Num is answered by a
 * local IpRegionServer that the ip.url property points to.
 */
package com.Elritor.school.bus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.sun.net.httpserver.HttpServer;

import ipserver.IpRegionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	/**
	 * Builds from the package's launch intent, so the manifest's launcher entry is what runs. It
	 * adds a "unity" extra that the first test checks is kept, and setup() leaves the activity
	 * resumed.
	 */
	static ActivityController<UnityPlayerActivity> launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtra("unity", "-force-gles");
		return Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
	}

	/**
	 * Messages under one tag, oldest first; they include everything logged earlier in the same
	 * test unless ShadowLog was cleared.
	 */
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
		// The Unity player must be child 0 of content; popUps() relies on this to count the views
		// added later.
		assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.mUnityPlayer.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.mUnityPlayer.getLayoutParams().height);
		assertTrue(activity.mUnityPlayer.isFocused());
		assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
		// Launch is expected to sign in and then fetch the verified info, in that order, and to
		// initialise the ad SDK once.
		assertEquals(Arrays.asList("doLogin", "doGetVerifiedInfo"), logs("GameCenterSDK"));
		assertEquals(Arrays.asList("init YOUR_APP_ID"), logs("MobAdManager"));
	}

	@Test
	public void lifecycleAndInputReachUnity()
	{
		ActivityController<UnityPlayerActivity> controller = launch();
		UnityPlayerActivity activity = controller.get();
		// Drops the launch logs so the expected list below starts at the pause.
		ShadowLog.clear();
		controller.pause().resume();
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		// Three memory calls but only two lowMemory entries are expected, so one of these trim
		// levels must not reach the player.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		controller.windowFocusChanged(false);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		// This constructor makes an ACTION_MULTIPLE event carrying the characters, a second kind
		// of key event that must also be injected.
		activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
		Intent intent = new Intent("deep.link");
		controller.newIntent(intent);
		assertSame(intent, activity.getIntent());
		// Yuansheng(2) works with position 1206825 (see the pop-up test), and destroying the
		// activity is expected to release that ad.
		activity.Yuansheng(2);
		controller.destroy();
		assertEquals(Arrays.asList("pause", "resume", "lowMemory", "lowMemory", "configurationChanged", "windowFocusChanged false",
				"injectEvent MotionEvent", "injectEvent MotionEvent", "injectEvent KeyEvent", "injectEvent KeyEvent", "quit"), logs("UnityPlayer"));
		assertTrue(logs("NativeAdvanceAd").contains("destroyAd 1206825"));
	}

	@Test
	public void keysChangeTheVolumeAndBackAsksToExit()
	{
		UnityPlayerActivity activity = launch().get();
		AudioManager audio = activity.getSystemService(AudioManager.class);
		// Starting from 5, each volume key is expected to move the music stream by exactly one
		// step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertFalse(logs("MobAdManager").contains("exit"));
	}

	@Test
	public void exitCallsEndTheGameThroughTheExitDialog()
	{
		UnityPlayerActivity activity = launch().get();
		// GameExit alone only opens the dialog; nothing exits until a positive button is clicked.
		activity.GameExit();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(logs("MobAdManager").contains("exit"));
		activity.UnityExit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("MobAdManager").contains("exit"));
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void moreGameOpensTheGameCenter()
	{
		launch().get().MoreGame();
		assertTrue(logs("GameCenterSDK").contains("jumpLeisureSubject"));
	}

	@Test
	public void gameVideo1RewardsAPlayedVideoAndToastsAFailedLoad()
	{
		UnityPlayerActivity activity = launch().get();
		// With a network, the stub video plays through at once, so the reward reaches AndroidObj
		// with the argument given.
		activity.GameVideo1("coins");
		assertEquals(Arrays.asList("AndroidObj.AdSuccessCallBack(coins)"), logs("Unity"));
		// Without an active network, every stub ad fails to load, and no second reward message may
		// follow.
		network().setActiveNetworkInfo(null);
		activity.GameVideo1("gems");
		assertEquals("视频广告请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logs("Unity").size());
	}

	static ShadowConnectivityManager network()
	{
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
	}

	static String text(UnityPlayerActivity activity, int id)
	{
		return ((TextView) activity.nativeView.findViewById(id)).getText().toString();
	}

	static int popUps(UnityPlayerActivity activity)
	{
		// The Unity player is child 0, so a content view with 2 children counts 1 pop-up.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1;
	}

	@Test
	public void nativePopUpShowsOneAdAtATime() throws InterruptedException
	{
		UnityPlayerActivity activity = launch().get();
		activity.Yuansheng(2);
		activity.ChaPing();
		assertEquals(1, popUps(activity));
		assertEquals("广告位 1206825", text(activity, R.id.title_tv));
		assertEquals("广告位 1206825 的原生广告", text(activity, R.id.desc_tv));
		assertEquals("查看详情", text(activity, R.id.click_bn));
		ImageView image = activity.nativeView.findViewById(R.id.img_iv);
		// The image may arrive later, so this waits up to 100 rounds of 20 ms, about 2 s. It idles
		// the looper each time so a posted result gets applied.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(image.getDrawable());
		View container = activity.nativeView.findViewById(R.id.native_ad_container);
		assertTrue(container.isShown());
		activity.nativeView.findViewById(R.id.close_iv).performClick();
		assertFalse(container.isShown());
		// Yuansheng(1) switches to position 1114452, and the same nativeView must show its title.
		activity.Yuansheng(1);
		assertEquals("广告位 1114452", text(activity, R.id.title_tv));
		activity.nativeView.findViewById(R.id.close_iv).performClick();
		NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		network().setActiveNetworkInfo(null);
		// Both pop-ups have been closed, so offline none may be attached; back online, exactly one
		// appears.
		activity.BtnChaPing();
		assertEquals(0, popUps(activity));
		network().setActiveNetworkInfo(online);
		activity.BtnChaPing();
		assertEquals(1, popUps(activity));
	}

	@Test
	public void showBannerPutsTheBannerAtTheTopCentre()
	{
		UnityPlayerActivity activity = launch().get();
		activity.ShowBanner();
		// Child 1 of content is the first view added after the Unity player.
		ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertTrue(banner.getChildAt(0).isShown());
	}

	static int popUpsAfterNum(Map<String, String[]> table, String[] region)
	{
		// The server reads this shared table on each request, so every call can change the
		// loopback address's region without a restart.
		table.put("127.0.0.1", region);
		UnityPlayerActivity activity = launch().get();
		activity.Num();
		// At 29 s of virtual time no pop-up may exist yet. Two more seconds pass the 30 s mark,
		// and any pop-up then must be position 1114452.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertEquals(0, popUps(activity));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		if (popUps(activity) > 0) assertEquals("广告位 1114452", text(activity, R.id.title_tv));
		return popUps(activity);
	}

	@Test
	public void numShowsNativeAdsEvery30SecondsOutsideTheListedRegions() throws IOException
	{
		Map<String, String[]> table = new HashMap<>();
		HttpServer server = IpRegionServer.start(0, table);
		// A one-element array, so the handler below sees each reply the test sets later.
		String[] reply = new String[1];
		server.createContext("/reply", exchange -> {
			exchange.sendResponseHeaders(200, reply[0].length());
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply[0].getBytes());
			}
		});
		System.setProperty("ip.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/getIp");
		try {
			// A listed region gets no pop-up. An unlisted region gets one, and so do a 404 with no
			// body, an empty JSON object and a body that is not JSON.
			assertEquals(0, popUpsAfterNum(table, new String[] {"广东省", "深圳市"}));
			assertEquals(1, popUpsAfterNum(table, new String[] {"云南省", "昆明市"}));
			assertEquals(1, popUpsAfterNum(table, null));
			System.setProperty("ip.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/reply");
			reply[0] = "{}";
			assertEquals(1, popUpsAfterNum(table, null));
			reply[0] = "not json";
			assertEquals(1, popUpsAfterNum(table, null));
		} finally {
			server.stop(0);
			System.clearProperty("ip.url");
		}
	}

	@Test
	public void versionCallsUnityBack()
	{
		launch().get().Version();
		// The stub prints an empty argument as (), so this is an empty message to
		// Scene.QuDao_CallBack.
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
		// The policy text is the only child of a ScrollView, which is the first child of content.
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
		// Compared with LocalDate's ISO text, year-month-day.
		assertEquals(LocalDate.now().toString(), launch().get().GetTime());
	}

	@Test
	public void timer2RaisesTheRewardFlagAfterTwoSeconds() throws InterruptedException
	{
		UnityPlayerActivity activity = launch().get();
		activity.JiLiJiaZa = false;
		// These are real sleeps with no looper idling, so the flag must be set between 1.5 and 2.5
		// s of real time without the main looper running.
		activity.timer2();
		Thread.sleep(1500);
		assertFalse(activity.JiLiJiaZa);
		Thread.sleep(1000);
		assertTrue(activity.JiLiJiaZa);
	}
}
