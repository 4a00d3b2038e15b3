/*
 * Hosts the Unity player as the activity's content view and forwards lifecycle, memory,
 * configuration, focus, key and motion events to it. It also exposes public methods that
 * Unity-side code can call for game-center login, exit, the privacy screen, reward, banner,
 * interstitial and native ads. Login starts in onCreate through VerifyCallback. Native ads go
 * through Yuansheng, then ShowYuansheng, then showAd, and the shared YuanshengShow flag blocks new
 * requests until a load fails, the data is empty or invalid, the ad is closed or the activity is
 * destroyed. Num repeats native ads every 30 seconds unless Native finds the device's looked-up
 * province or city in NoAdAreas.
 */
package com.Elritor.school.bus.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity
{
	/**
	 * Created in onCreate before anything else touches it; every lifecycle and input override
	 * below forwards to it.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Set to this in onCreate so anonymous callbacks and VerifyCallback have the activity as a
	 * Context.
	 */
	public UnityPlayerActivity mActivity;
	public String TAG="TAG";
	public boolean FullScreenisTrue; //展示竖版全屏视频是否就绪
	/**
	 * Set true in onCreate; timer2 puts it back to true 2000 ms after it was found false.
	 */
	public boolean JiLiJiaZa; // 激励子单元是否加载完毕
	public boolean yuanshenge;
	public int QuanPingIndex; // 开始播放全屏索引
	String AllHelpAdsIndex; // 全平台广告索引
	String VideoIndex;// 视频广告索引

	private InterstitialAd mInterstitialAd;// 插屏广告类
	private RewardVideoAd mRewardVideoAd;//定义激励视频对象
	private BannerAd mBannerAd;//定义banner广告对象
	private RelativeLayout mAdContainer;//定义banner容器
	private LinearLayout adMiniLayout;
	private NativeAdvanceAd mNativeAdvanceAd;//原生广告
	private INativeAdvanceData mINativeAdData; // 广告数据

	private Object runOn;
	private Writer write;

	private AQuery mAQuery;

	private boolean panduan= false;
	private long startTime=0;
	/**
	 * Written by Yuansheng and read by ShowYuansheng on the UI thread when it builds the native
	 * ad.
	 */
	String nativeID;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// unity的Flag
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		// Stores the arguments back under the same "unity" key before the player is constructed;
		// updateUnityCommandLineArguments returns its input unchanged here, so a subclass override
		// is where they can be changed.
		getIntent().putExtra("unity", cmdLine);

		mActivity=this;
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		FullScreenisTrue=true; //展示竖版全屏视频是否就绪
		JiLiJiaZa=true; // 激励子单元是否加载完毕
		yuanshenge=false;
		// VerifyCallback calls Login again on failure; on success it runs shiming and initialises
		// the ad manager.
		Login();
	}


	/**
	 * 渠道回调
	 */
	public void Version() {
		Log.e(TAG, "Qudao: " );
		// Sends an empty string to the Unity object "Scene", method QuDao_CallBack.
		mUnityPlayer.UnitySendMessage("Scene","QuDao_CallBack","");
	}

	/**
	 * 轮询
	 */
	public void Num(){
		// Native returns true on lookup or parse errors and when the response has no "data", so
		// only a matched area stops the polling.
		boolean isYuansheng =Native();
		if (isYuansheng) {
			// Each run shows a native ad with the non-2 ID and calls Num again, which re-checks
			// the area first. For example, calling Num at 0 s with an unlisted area shows ads at
			// 30 s, 60 s, 90 s and so on.
			new Handler().postDelayed(new Runnable() {

				public void run() {
					Yuansheng(1);
					Num();
				}
			}, 30000);
		}

	}


	public  void Login(){
		GameCenterSDK.getInstance().doLogin(this, new VerifyCallback(this));
	}

	public void shiming(){
		GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
			@Override
			public void onSuccess(String s) {
				try {
					// A non-numeric result throws NumberFormatException, which is caught and
					// printed.
					int age = Integer.parseInt(s);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String s, int i) {
			}
		});
	}





	@Override protected void onNewIntent(Intent intent)
	{
		// To support deep linking, we need to make sure that the client can get access to
		// the last sent intent. The clients access this through a JNI api that allows them
		// to get the intent set on launch. To update that after launch we have to manually
		// replace the intent with the one caught here.
		setIntent(intent);
	}
 	
	// Quit Unity  停止Unity
	@Override protected void onDestroy ()
	{
		// After Unity quits, an existing native ad is destroyed and the flag is reopened so a
		// later Yuansheng call is not blocked.
		mUnityPlayer.quit();
		if (mNativeAdvanceAd!=null){
			YuanshengShow=true;
			mNativeAdvanceAd.destroyAd();
			mINativeAdData=null;
		}
		super.onDestroy();

	}

	// onPause() - application next pushed to background  应用程序推到后台## Instead of finishing activity \ 而不是完成活动- just pause game and kill sound 只需暂停游戏和杀音
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}



	// onResume() - application returns from background  应用程序从背景矩阵反应的 ### resume game and sound \ 简历游戏和声音
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	// onStart() - application becomes visible  应用程序变得可见
	@Override protected void onStart()
	{
		super.onStart();
	}

	// onStop() - application does not become visible (completely hidden) 应用程序变得不可见(完全隐藏)
	@Override protected void onStop()
	{
		super.onStop();

	}

	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level reaches Unity; other trim levels go to super alone.
		if(level == TRIM_MEMORY_RUNNING_CRITICAL)
			mUnityPlayer.lowMemory();
	}

	// This ensures the layout will be correct.  这样可以保证布局将是正确的。
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);		
	}

	// Notify Unity of the focus change.  通知团结的焦点对准了。
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// For some reason the multiple keyevent type is not supported by the ndk.
	// Force event injection by overriding dispatchKeyEvent().  由于某种原因，ndk不支持多重键触发器类型。通过覆盖dispatchKeyEvent()强制事件注入。
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys change the music stream with the system UI and are consumed. Back opens the
		// game-center exit flow, whose exitGame callback exits the ad manager, finishes and ends
		// the process. Every other key is passed to Unity.
		AudioManager myAudioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				myAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE,
						AudioManager.FLAG_SHOW_UI);
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				myAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER,
						AudioManager.FLAG_SHOW_UI);
				break;
			case KeyEvent.KEYCODE_BACK:
				GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
					@Override
					public void exitGame() {
						MobAdManager.getInstance().exit(mActivity);
						finish();
						System.exit(0);
					}
				});
				break;
			default:
				return mUnityPlayer.injectEvent(event);
		}
		// Returning true for volume and back keeps those key-downs away from Unity.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	/**
	 * 激励广告定时器
	 */
	public void timer2() {
		// When JiLiJiaZa is false, a background timer sets it true after 2000 ms; otherwise the
		// new timer is cancelled unused. Each call while the flag is false schedules its own
		// timer.
		Timer timer = new Timer();
		if (!JiLiJiaZa) {

			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					JiLiJiaZa = true;
				}
			}, 2000);
		} else {
			timer.cancel();
		}
	}

	/**
	 * 打开隐私政策
	 */
	public void YinSi(){
		Log.e(TAG, "打开隐私政策");
		Intent intent=new Intent(mActivity, PrivacyPolicyActivity.class);
		startActivity(intent);
	}
	/**
	 * 退出游戏
	 */
	public  void UnityExit(){
		// Unlike GameExit and the back key, exitGame here ends the process through
		// AppUtil.exitGameProcess rather than finish plus System.exit.
		GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {

			@Override
			public void exitGame() {
				MobAdManager.getInstance().exit(mActivity);
				AppUtil.exitGameProcess(mActivity);
			}
		});
	}
	public boolean Native() {
		try {
			String address = mActivity.getAddress();
			// optString returns the "data" value as text, so a nested JSON object comes back as
			// JSON that getString can parse for province and city; a missing key gives null and
			// allows ads.
			String adData = getString(mActivity.getAddress(), "data");
			if (adData == null) return true;
			String p =getString(adData,"province");
			String c=getString(adData,"city");
			Log.e(TAG, "MoreGame: "+mActivity.getAddress());
			Log.e(TAG, "MoreGame: "+p+"       " + c);

			for (String area:NoAdAreas) {

				// Matching uses exact equals against either value, so the lookup's spelling must
				// match an entry character for character.
				if (area.equals(p) || area.equals(c)) {
					Log.e(TAG, "Native: " + "不弹广告");
					return false;

				}
			}
			Log.e(TAG, "Native: " + "弹广告");
			return true;
		} catch (IOException e) {

			return true;
		} catch (JSONException e) {
			return true;
		}
	}




	/**
	 * Checked by Native against the lookup's province and city; some entries end in a city or
	 * province suffix and some do not.
	 */
	String [] NoAdAreas= new String[]{"重庆","广州市","深圳市","厦门市","北京","上海","南京市","东莞市","杭州市","西安市","武汉市","合肥市","成都市","广东省","江苏省"};

	/**
	 * True means no native ad is loading or showing; Yuansheng sets it false, and load failure,
	 * empty or invalid data, the close button and onDestroy set it true.
	 */
	boolean YuanshengShow=true;

	/***
	 *联系客服
	 */
	public void KeFu() {
		Toast.makeText(mActivity,"联系客服：service@contact.example",Toast.LENGTH_SHORT).show();

	}

	/***
	 * 更多游戏
	 */
	public  void MoreGame(){
		GameCenterSDK.getInstance().jumpLeisureSubject();
	}


	/**
	 * 获取ip地址
	 *
	 * @return 返回ip地址
	 */
	private String getAddress() throws IOException {
		// The endpoint comes from the "ip.url" system property, with a built-in default when it is
		// unset.
		URL realUrl = new URL(System.getProperty("ip.url", "https://api.geo-lookup.example/getIp"));
		// 1. 通过 HttpURLConnection 对象，向网络地址发送请求
		HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
		try {
			InputStream is = conn.getInputStream();

			// 2. 使用 BufferedReader 对象来读取服务器返回的数据
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			StringBuffer buffer = new StringBuffer();

			String line = "";
			// Lines are joined without separators, so the returned body has its newlines removed.
			while ((line = br.readLine()) != null) {
				buffer.append(line);
			}
			br.close();
			isr.close();
			is.close();
			return buffer.toString();
		} finally {
			// Runs even when reading throws; the IOException still reaches Native.
			conn.disconnect();
		}
	}

	/**
	 * 根据 json字符串获取值
	 *
	 * @param json
	 * @param key
	 * @return
	 * @throws JSONException
	 */
	public String getString(String json, String key) throws JSONException {
		// Throws JSONException when the text is not a JSON object; absent keys give null because
		// of the null fallback.
		JSONObject jsonObject = new JSONObject(json);
		Log.e(TAG, "getString: " + jsonObject);
		return jsonObject.optString(key, null);
	}

	/***
	 * 获取当天的时间
	 * @return
	 */
	public String GetTime(){
		// Uses the default time zone and locale, giving a four-digit year, month and day joined by
		// hyphens.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		return formatter.format(date);
	}


	String VideoName;
	public void GameVideo1(String name){
		Log.e(TAG, "WeaponVideo: " );
		// Stored before posting to the UI thread so onVideoPlayComplete can send this name back to
		// Unity.
		VideoName=name;
		mActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				initData();

			}});

	}
	public void ChaPing(){
		Log.e(TAG, "WasSeen: " );
		// ChaPing and BtnChaPing both request a native ad with type 2.
		Yuansheng(2);
	}
	public void BtnChaPing(){
		Log.e(TAG, "WasSeen: " );
		Yuansheng(2);
	}

	public void Yuansheng(int Num){
		Log.e(TAG, "原生: ");

		// 2 selects one ad ID; any other value, including the 1 that Num passes, selects the
		// other.
		if (Num==2){
			nativeID="1206825";
		}else{
			nativeID="1114452";
		}


		// While the flag is false the request is dropped, but nativeID above has already been
		// overwritten.
		if (YuanshengShow){
			YuanshengShow=false;
			mActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					ShowYuansheng();
				}});
		}
	}

	public  void GameExit(){
		GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
			@Override
			public void exitGame() {
				MobAdManager.getInstance().exit(mActivity);
				finish();
				System.exit(0);
			}
		});

	}








	/**
	 * 初始化视频广告
	 */

	public void initData() {
		// The ad manager is initialised on every call before the reward ad is built; the ad shows
		// itself once loaded, with a 3000 ms fetch timeout.
		InitParams params =  new InitParams.Builder().build();
		MobAdManager.getInstance().init(this, "YOUR_APP_ID", params);
		mRewardVideoAd = new RewardVideoAd(this, "1206826", new IRewardVideoAdListener() {
			@Override
			public void onAdSuccess() {
				mRewardVideoAd.showAd();
			}

			@Override
			public void onAdFailed(String s) {
				Log.e(TAG, "onAdFailed: " + "广告加载失败+再次调用" + s);
				Toast.makeText(mActivity, "视频广告请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdFailed(int code, String message) {
				Log.e(TAG, "onAdFailed: " + code + message);
			}

			@Override
			public void onLandingPageOpen() {
			}

			@Override
			public void onLandingPageClose() {

			}

			@Override
			public void onVideoPlayStart() {
			}

			@Override
			public void onVideoPlayComplete() {
				//广告播放完成
				//进行广告奖励等操作
				Log.e(TAG, "onVideoPlayComplete: " + "回调");
				// The reward is reported to Unity object "AndroidObj", method AdSuccessCallBack,
				// on play completion, with the name GameVideo1 received; onReward only logs.
				mUnityPlayer.UnitySendMessage("AndroidObj","AdSuccessCallBack",VideoName);
			}

			@Override
			public void onVideoPlayError(String s) {
				//广告播放出错，
				Log.e(TAG, "onVideoPlayError: " + s);
			}

			@Override
			public void onVideoPlayClose(long l) {

			}

			@Override
			public void onReward(Object... objects) {
				Log.e(TAG, "onVideoPlayComplete: " + "回调");
			}

			@Override
			public void onAdClick(long l) {

			}
		});

		RewardVideoAdParams videoParams = new RewardVideoAdParams.Builder()
				.setFetchTimeout(3000)
				.build();
		mRewardVideoAd.loadAd(videoParams);

	}

	private void init(){
		// The interstitial shows itself as soon as it is ready; failures and clicks are ignored.
		mInterstitialAd = new InterstitialAd(this, "417527");
		mInterstitialAd.setAdListener(new IInterstitialAdListener() {
			@Override
			public void onAdReady() {
				mInterstitialAd.showAd();
			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClose() {
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdFailed(int i, String s) {
			}

			@Override
			public void onAdFailed(String s) {
			}
		});
		mInterstitialAd.loadAd();
	}

	/**
	 * 加载+显示Banner广告
	 */
	public void ShowBanner() {
		// The banner view is wrapped in a horizontal layout placed at top centre over the Unity
		// view, attached only when getAdView returns a view; loadAd runs either way.
		adMiniLayout = new LinearLayout(this);
		adMiniLayout.setOrientation(LinearLayout.HORIZONTAL);
		mAdContainer = findViewById(R.id.ad_container);
		mBannerAd = new BannerAd(this, "1206823");
		mBannerAd.setAdListener(new IBannerAdListener() {
			@Override
			public void onAdReady() {

			}

			@Override
			public void onAdShow() {

			}

			@Override
			public void onAdFailed(String s) {
				Log.e(TAG, "BanneronAdFailed: " + s);
			}

			@Override
			public void onAdFailed(int code, String message) {
				Log.e(TAG, "BanneronAdFailed: " + message + message);
			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClose() {

			}
		});
		View adView = mBannerAd.getAdView();
		if (adView != null) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			this.addContentView(adMiniLayout, layoutParams);
			adMiniLayout.addView(adView);

		}
		mBannerAd.loadAd();
	}

	private void showImage(String imageUrl, final ImageView imageView)
	{
		// Needs ImageLoader to be initialised, which ShowYuansheng does before each load.
		ImageLoader.getInstance().displayImage(imageUrl,imageView);
	}

	public RelativeLayout nativeView;

	public void ShowYuansheng(){
		Log.e(TAG, "ShowYuansheng: "+nativeID );
		// ImageLoader is initialised on every call, and any previous native ad is destroyed before
		// a new one is built from the current nativeID.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		if (mNativeAdvanceAd != null) mNativeAdvanceAd.destroyAd();

		mNativeAdvanceAd = new NativeAdvanceAd(this, nativeID, new INativeAdvanceLoadListener() {

			@Override
			public void onAdFailed(int code, String msg) {
				Log.e(TAG, "onAdFailed: "+code+"   "+msg );
				// Reopening the flag lets the next Yuansheng call try again.
				YuanshengShow=true;
			}
			@Override
			public void onAdSuccess(List<INativeAdvanceData> nativeAdvanceDataList) {
				Log.e(TAG, "onAdSuccess: "+nativeAdvanceDataList );
				// Only the first item is kept; an empty or null list leaves this null, so showAd
				// reopens the flag without showing anything.
				mINativeAdData = null;
				if(nativeAdvanceDataList != null && nativeAdvanceDataList.size() > 0)
				{
					Log.e(TAG, "onAdSuccess: " );
					mINativeAdData = nativeAdvanceDataList.get(0);
				}
				// Inflated with no parent; showAd attaches it with addContentView, whose
				// FrameLayout parent the close handler later removes it from.
				nativeView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.activity_native_advance_text_img_640_320, null);
				mAQuery = new AQuery(mActivity);
				showAd();
			}
		});
		mNativeAdvanceAd.loadAd();

	}

	public void showAd() {
		Log.e(TAG, "showAd: " );
		// Missing or invalid data reopens the flag and returns before the view is attached.
		if(mINativeAdData != null && mINativeAdData.isAdValid())
		{
			Log.e(TAG, "showAd: 111" );
			nativeView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
			if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0)
			{
				showImage(mINativeAdData.getImgFiles().get(0).getUrl(), nativeView.findViewById(R.id.img_iv));
			}
			if(mINativeAdData.getLogoFile() != null)
			{
				showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(R.id.logo_iv));
			}
			((TextView) nativeView.findViewById(R.id.title_tv)).setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
			((TextView) nativeView.findViewById(R.id.desc_tv)).setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
			Button clickBn = nativeView.findViewById(R.id.click_bn);
			clickBn.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
			clickBn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.e(TAG, "onClick: "+v );
				}
			});
			nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing hides the container, detaches the whole overlay and reopens the flag
					// for the next native ad.
					nativeView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
					((FrameLayout) nativeView.getParent()).removeView(nativeView);
					Log.e(TAG, "onClick: "+v );
					YuanshengShow=true;
				}
			});
			nativeView.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.e(TAG, "onClick: "+v);
				}
			});
			NativeAdvanceContainer adContainer = nativeView.findViewById(R.id.native_ad_container);
			List<View> clickViewList = new ArrayList<>();
			clickViewList.add(nativeView.findViewById(R.id.click_bn));
			clickViewList.add(nativeView.findViewById(R.id.native_ad_container));
			// Registers the button and container as click targets with the ad SDK; the listeners
			// set above only log.
			mINativeAdData.bindToView(this, adContainer, clickViewList);
		} else {
			YuanshengShow=true;
			return;
		}
		// Attached full screen at the top, over the Unity view.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.TOP;
		this.addContentView(nativeView, layoutParams);

	}




	/**
	 * Identity hook: returns the "unity" intent extra unchanged, including null.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
}
