/*
 * Static bridge through which the game's native side reaches Android services: banner,
 * medium-rectangle, interstitial and reward ads; Firebase analytics; payments; store, share, mail
 * and URL intents; connectivity checks; device identifiers; vibration, toasts and dialogs. Every
 * method reads the shared static activity, so it must be assigned before any call. initFirebase
 * must run before any analytics call, and init_admob before any ad call. Work that touches the UI
 * or Firebase is posted to the shared handler, so it runs later on that handler's thread rather
 * than on the caller's thread.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.appdroidshooter.marblelover.R;
import com.bundled.sdk.PrefInitializer;
import com.bundled.sdk.SdkController;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evvolia.payment.PaymentManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * All members are static, so the class holds one global state per process; callers never create an
 * instance.
 */
public class JniMethods {
	private static final String TAG = "JniMethods";
	
	/**
	 * Stays null until initFirebase runs; every posted analytics runnable dereferences it without
	 * a check.
	 */
	private static FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * The no-argument Handler binds to the looper of whichever thread first loads this class.
	 * Every posted runnable below runs on that thread, which must therefore have a looper
	 * (normally the main thread).
	 */
	public static Handler handler = new Handler();

	// -------------- UUID --------------------------
	protected static final String PREFS_DEVICE_ID = "device_id";
	/**
	 * SharedPreferences file that getDeviceUuid uses to cache its UUID under the PREFS_DEVICE_ID
	 * key, so the identifier survives restarts.
	 */
	protected static final String PREFS_FILE = "device_id.xml";

	public static final boolean DEBUG = false;
	public static final boolean FULLADON = true;
	public static final boolean AD_BANNER_ON = true;
	public static final boolean AD_MID_ON = true;
	public static final boolean BANNER_TEST_DEVICE = false;
	public static EvvoliaAdMob mxAdmob;
	public static AdmobReward mxAdmobReward;
	/**
	 * Passed by createAd to the banner; MidAdId goes to createMidAd and FullAdID to createFullAD.
	 */
	public static final String AdId = "YOUR_BANNER_AD_UNIT_ID";
	public static final String MidAdId = "YOUR_MIDDLE_AD_UNIT_ID";
	public static final String FullAdID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	public static final String ADX_AD_UNIT_ID = "YOUR_ADX_BANNER_AD_UNIT_ID";
	public static final String ADX_MIDAD_UNIT_ID = "YOUR_ADX_MIDDLE_AD_UNIT_ID";
	public static final String ADX_INTERAD_UNIT_ID = "YOUR_ADX_INTERSTITIAL_AD_UNIT_ID";
	private static final String ADX_UNIT_REWARD_ID = "YOUR_ADX_REWARD_AD_UNIT_ID";

	/**
	 * Serves as the Context for system services and preferences, as the launcher of every intent,
	 * and as the target of finish().
	 */
	public static Activity activity;

	// background audio
	public static boolean bMute = false;

	private static final String APP_ID = "YOUR_ADMOB_APP_ID";
	/**
	 * Handed to AdmobReward in init_admob; the reward wrapper receives no other unit id here.
	 */
	private static final String AD_UNIT_REWARD_ID = "YOUR_REWARD_AD_UNIT_ID";
	/**
	 * Records the screen in three places. SdkController gets a map entry plus an event prefixed
	 * with "af_", so "MENU" is tracked as "af_MENU". The exact name "PLAY_STAGE" also refreshes
	 * PrefInitializer. The Firebase screen is set in a posted runnable. szName must be non-null,
	 * because equals dereferences it before the posted null check.
	 */
	public static void sendScreenname(final String szName) {
		Log.d("tracesendScreenname", szName);
		SdkController.addEventToMap("screenName", szName);
		SdkController.trackCustomEvent("af_" + szName);
		if(szName.equals("PLAY_STAGE")){
			PrefInitializer.updatePreferences();
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				//Firebase
				if (null != szName)
				{
					mFirebaseAnalytics.setCurrentScreen(JniMethods.activity, szName, null);
				}
			}
		});

	}
	
	// -------------------------------------------
	// PLUS BUTTON
	// -------------------------------------------
	
	private static final int PLUS_ONE_REQUEST_CODE = 19199;
	public static final String GPLUS_ONE_URL = "https://play.google.com/store/apps/details?id=";
	
	/**
	 * Only results carrying PLUS_ONE_REQUEST_CODE are forwarded to click_plusBtn, whose body is
	 * empty. All other request codes are ignored.
	 */
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
			if (requestCode == PLUS_ONE_REQUEST_CODE) {
				click_plusBtn();
			}
	
	}

	/**
	 * Both wrappers are built before MobileAds.initialize because the completion listener calls
	 * setOpenBiddingComplete on each of them. Reversing the order would leave null fields when the
	 * listener fires. The listener first logs every adapter's status, then the mediation adapter's
	 * version. The %03d pads the micro part, so version 6.2.1 logs as "6.2.001".
	 */
	public static void init_admob() {
		mxAdmob = new EvvoliaAdMob(activity); 
		mxAdmobReward = new AdmobReward(activity, AD_UNIT_REWARD_ID);

		MobileAds.initialize(activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					AdapterStatus status = statusMap.get(adapterClass);
					Log.d(TAG, String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}
				mxAdmob.setOpenBiddingComplete();
				mxAdmobReward.setOpenBiddingComplete();
				FacebookMediationAdapter mediationAdapter = new FacebookMediationAdapter();
				VersionInfo vi = mediationAdapter.getVersionInfo();
				VersionInfo sdkvi = mediationAdapter.getSDKVersionInfo();
				Log.d(TAG, String.format(
						"Adapter version: %d.%d.%03d",
						vi.getMajorVersion(), vi.getMinorVersion(), vi.getMicroVersion()));
				Log.d(TAG, String.format(
						"SDK version: %d.%d.%d",
						sdkvi.getMajorVersion(), sdkvi.getMinorVersion(), sdkvi.getMicroVersion()));
			}
		});
	}

	/**
	 * Same test as checkNetSilent, but it also posts a toast when the device is offline.
	 */
	public static boolean checkNet() {
		if(!JniMethods.checkNetSilent()){
			JniMethods.makeToast("Please check your network connection and try again.");
			return false;
		}
		return true;
	}

	/**
	 * The result depends only on the active network: true when it exists and reports
	 * isConnected().
	 */
	public static boolean checkNetSilent() {
		boolean Connected = false;
		ConnectivityManager conman	= (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		NetworkInfo activeNetInfo = conman.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			Connected = true;
		}
		return Connected;
	}

	/**
	 * Returns the ConnectivityManager type constant of the active network, but only when that
	 * network is available, CONNECTED, and is Wi-Fi, mobile or WiMAX. Any other type (for example
	 * Ethernet), a missing service, no active network or a non-connected state all yield -1.
	 */
	public static int getConnectedType() {

		int connectedType = -1;

		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null && ni.isAvailable()) {

				if (ni.getType() == ConnectivityManager.TYPE_WIFI
						&& ni.getState() == NetworkInfo.State.CONNECTED) {

					connectedType = ConnectivityManager.TYPE_WIFI;

				} else if (ni.getType() == ConnectivityManager.TYPE_MOBILE
						&& ni.getState() == NetworkInfo.State.CONNECTED) {

					connectedType = ConnectivityManager.TYPE_MOBILE;

				} else if (ni.getType() == ConnectivityManager.TYPE_WIMAX
						&& ni.getState() == NetworkInfo.State.CONNECTED) {

					connectedType = ConnectivityManager.TYPE_WIMAX;

				}
			}
		}

		return connectedType;

	}

	/**
	 * The three payment methods pass their arguments and results straight through to
	 * PaymentManager.
	 */
	public static void purchase(String productId, String developerId,
			int agreement) {
		PaymentManager.purchase(productId, developerId, agreement);
	}

	public static String getPayment() {
		return PaymentManager.getPayment();
	}

	public static void confirmPayment(int kind) {
		PaymentManager.confirmPayment(kind);
	}

	/**
	 * Gson target for one element of the "params" array; the JSON members "key" and "value" fill
	 * the fields of the same name.
	 */
	private class AnalyticsParm {
		String key;
		String value;
	}
	
	/**
	 * The JSON is parsed inside the posted runnable. The root must be an object with a "params"
	 * array; otherwise the runnable throws on the handler thread. Keys ending in value, level,
	 * score or count are stored as longs, so {"key":"score","value":"120"} becomes
	 * putLong("score", 120). A non-integer value there throws NumberFormatException. Other keys
	 * are stored as strings, and elements without a key are skipped.
	 */
	public static void sendAnalytics(final String event_name, final String param_json) {
		Log.d("tracesendAnalytics", event_name);
		Log.d("tracesendAnalytics", param_json);
		handler.post(new Runnable() {
			@Override public void run() {
		if (null != param_json)
		{
		
			// gson
			// {"params":[{"key":"achievement_id","value":"000"},{"key":"achievement_name","value":"success"},{"key":"character","value":"Tiger"}]}
			JsonObject rootobj = new JsonParser().parse(param_json).getAsJsonObject();
			JsonArray jsonArray = rootobj.get("params").getAsJsonArray();

			Gson gson = new Gson();
			Bundle b = new Bundle();
			for (int n=0; n<jsonArray.size(); n++) {
				AnalyticsParm parm = gson.fromJson(jsonArray.get(n), AnalyticsParm.class);
				if (null != parm.key)
				{
					if(parm.key.endsWith("value")||parm.key.endsWith("level")||parm.key.endsWith("score")||parm.key.endsWith("count"))
						b.putLong(parm.key, Long.valueOf(parm.value));
					else
						b.putString(parm.key, parm.value);
				}
			}

			// A null event name still parses the parameters, but nothing is logged.
			if (null != event_name)
			{
				mFirebaseAnalytics.logEvent(event_name, b);
			}
		}
			} });
	}

	/**
	 * Posted to the handler. The property is set only when both strings are non-null.
	 */
	public static void sendUserProperty(final String property, final String value) {
		Log.d("tracesendUserProperty", property);
		Log.d("tracesendUserProperty", value);
		handler.post(new Runnable() {
			@Override public void run() {
		if (null != property && null != value)
		{
			mFirebaseAnalytics.setUserProperty(property, value);
		}
			} });
	}
	
	/**
	 * The topic and tracker methods down to sendPaymentInfo accept their arguments and do nothing.
	 */
	public static void setSubscribeTopic(String topicname) {

	}
	
	public static void setUnsubscribeTopic(String topicname) {

	}

	public static void sendTrackerScreenInfo(String screenName) {

	}

	public static void sendTrackerInfo(String category, String action,
			String opt_label, long opt_value) {
	}
	
	public static void sendTrackerInfo(String category, String action, String label, String value, long third) {		
	}

	public static void sendPaymentInfo(String strItemName, String strOrderID,
			String strCurrency, float nCost, String strProductID) {

	}

	// google firebase
	public static void initFirebase()
	{
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
	}

	/**
	 * Returns true when any installed package name contains one of the four listed substrings, so
	 * true means a listed tool was found. The loop keeps scanning after a match; the result stays
	 * the same.
	 */
	public static boolean noCheat() {
		boolean bHacking = false;

		PackageManager pm = activity.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		int nCount = packages.size();
		for (int  i = 0; i < nCount; ++i) {
			String targetGame = packages.get(i).packageName;
			if ((targetGame.indexOf("com.cih.gamecih2") != -1)
				|| (targetGame.indexOf("com.cih.game_cih") != -1)
				|| (targetGame.indexOf("cn.maocai.gamekiller") != -1)
				|| (targetGame.indexOf("idv.aqua.bulldog") != -1)) {
				bHacking = true;		//무조건 핵 검출된것이므로...
			}
		}

		return bHacking;
	}

	/**
	 * Forwards the flag to native code on the handler thread, always with false as the second
	 * argument.
	 */
	public static void setContinueGame(final boolean canContinue) {
		handler.post(new Runnable() {
			@Override public void run() {
				NativeMethods.NativeContinueGame(canContinue, false);
			} });
	}
	
	public static boolean checkSoundMode() {
		return bMute;
	}

	/**
	 * Posts a runnable with an empty body.
	 */
	public static void checkAgree() {
		handler.post(new Runnable() {
			@Override
			public void run() {
			} });
	}

	/**
	 * Centered, top-aligned medium rectangle using MidAdId.
	 */
	public static void createMidAd() {
		mxAdmob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.CENTER_HORIZONTAL | Gravity.TOP, MidAdId);
	}

	/**
	 * adNum is ignored and the result is always 0.
	 */
	public static int showMidAd(final int adNum) {
		mxAdmob.middleOnlyView(true);
		return 0;
	}

	public static void requestMidAd() {
	}
	
	public static void hideMidAd() {
		mxAdmob.middleOnlyView(false);
	}
	
	/**
	 * Divides pixels by the density scale (densityDpi / 160). For example, 300 px at 480 dpi gives
	 * 300 / 3 = 100 dp. The fraction is truncated, and any failure returns 0.
	 */
	public static int getPixelToDp(Context context, int pixel) {

		float dp = 0;

		try {

			Resources resources = context.getResources();

			DisplayMetrics metrics = resources.getDisplayMetrics();

			dp = pixel / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);

		} catch (Exception e) {

			dp = 0;

		}

		return (int)dp;

	}
	
	/**
	 * Multiplies by the display density through applyDimension, so 100 dp at density 3.0 gives 300
	 * px. The result is truncated toward zero, and a failure returns 0.
	 */
	public static int getDpToPixel(Context context, int dp) {

		float pixel = 0;
	
		try {
	
			Resources resources = context.getResources();
			
			pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());	
		    
		} catch(Exception e) {
	
			pixel = 0;
	
		}
	
	  	return (int)pixel;
	
	}
	
	/**
	 * Scales the design width by screenHeight / designHeight and allows the smart banner when its
	 * pixel height does not exceed that width. Example: design 720x1280 on a 1920 px tall screen
	 * gives a rate of 1.5 and a width of 1080. If the height lookup fails, hPixel is 0 and
	 * newWidth is 0, so the result is false unless the banner height is 0.
	 */
	public static boolean canSmartBanner(Context context, int width, int height) {
		
		boolean bRet = false;
		
		float scaledrate = 0;
		int hPixel = 0;
		int newWidth = 0;
				
		try {
			
			hPixel = context.getResources().getDisplayMetrics().heightPixels;
			
		} catch(Exception e){
			
			hPixel = 0;
					
		}
		
		// The width is scaled by the screen height to design height ratio
		scaledrate = (float)hPixel / height;
		newWidth = (int) (width * scaledrate);
		
		if(AdSize.SMART_BANNER.getHeightInPixels(context) > newWidth){
			
			bRet = false;
			
		}else{
			
			bRet = true;
			
		}
		
		return bRet;
		
	}
	
	/**
	 * Same computation as canSmartBanner, tested against the standard BANNER height.
	 */
	public static boolean canBanner(Context context, int width, int height) {
		
		boolean bRet = false;
		
		float scaledrate = 0;
		int hPixel = 0;
		int newWidth = 0;
				
		try {
			
			hPixel = context.getResources().getDisplayMetrics().heightPixels;
			
		} catch(Exception e) {
			
			hPixel = 0;
					
		}
		
		scaledrate = (float)hPixel / height;
		newWidth = (int) (width * scaledrate);
		
		if(AdSize.BANNER.getHeightInPixels(context) > newWidth){
			
			bRet = false;
			
		}else{
			
			bRet = true;
			
		}
		
		return bRet;
		
	}
	
	/**
	 * Creates a centered, top-aligned smart banner for AdId; the two trailing numbers go to
	 * createBannerAd unchanged.
	 */
	public static void createAd() {
		mxAdmob.createBannerAd(AdSize.SMART_BANNER, Gravity.CENTER_HORIZONTAL | Gravity.TOP, AdId, 130, 1280);
	}
	
	/**
	 * adNum is ignored; the banner is only toggled visible.
	 */
	public static void showAd(final int adNum) {
		mxAdmob.bannerOnlyView(true);
	}
	
	public static void hideAd() {
		mxAdmob.bannerOnlyView(false);
	}
	
	/**
	 * Requests a GC first, so the free figures reflect collected memory. All values are in KiB.
	 * The "used" line is maxMemory minus freeMemory: with a max of 262144 and 10000 free it prints
	 * 252144.
	 */
	public static void showHeap() {
		System.gc();
		double bfreeMemSize = (Runtime.getRuntime().freeMemory()/(double)1024);
		double btotalMemSize = (Runtime.getRuntime().totalMemory()/(double)1024);
		double bmaxMemSize = (Runtime.getRuntime().maxMemory()/(double)1024);
		double nativeHeapSize = (Debug.getNativeHeapSize()/(double)1024);
		double nativeHeapFreeSize = (Debug.getNativeHeapFreeSize()/(double)1024);
		double nativeHeapUsedSize = (Debug.getNativeHeapAllocatedSize()/(double)1024);
		Log.d("DEBUG", "nativeHeap: " + nativeHeapSize);
		Log.d("DEBUG", "nativeHeapFree: " + nativeHeapFreeSize);
		Log.d("DEBUG", "nativeHeapUsed : " + nativeHeapUsedSize);
		Log.d("DEBUG", "------------------------------");
		Log.d("DEBUG", "Memory used by JVM: " + (bmaxMemSize - bfreeMemSize));
		Log.d("DEBUG", "freeMemory in JVM: " + bfreeMemSize);
		Log.d("DEBUG", "totalMemory in JVM : " + btotalMemSize);
		Log.d("DEBUG", "maxMemory in JVM: " + bmaxMemSize);

	}

	public static void createFullAD()
	{
		mxAdmob.createFullAd(FullAdID);
	}
	
	/**
	 * Intentionally empty; createFullAD and showFullAd do the interstitial work.
	 */
	public static void requestFullAd()
	{
	}
	public static void showFullAd()
	{
		mxAdmob.fullOnlyView();
	}

	// Opens the store page of the given app, then closes the game
	public static void goUpdate(final int attr, final String app) {
		Log.d("tracegoUpdate", app);

		handler.post(new Runnable() {
			@Override public void run() {
				Intent intent;
				if (attr == 0) {
					intent = callShop.shopProductGoogle(app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else if (attr == 1) {
					intent = callShop.shopProductSK(activity, app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else if (attr == 2) {
					intent = callShop.shopProductKT(app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else if (attr == 3) {
					intent = callShop.shopProductLG(activity, app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else if (attr == 4) {
					intent = callShop.shopProductGoogle(app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else if(attr == 5) {
					intent = callShop.shopProductSamsung(activity, app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else if(attr == 6) {
					if (app.startsWith("http://")) {
						openUrl(app);
					}else{
						try {
							Uri uri = Uri.parse("appstore://store?packageName=" + app);
							intent = new Intent(Intent.ACTION_VIEW, uri);    
							activity.startActivity(intent);
						}catch (Exception e) {
							e.printStackTrace();
							openUrl("http://m.nstore.naver.com/appstore/web/detail.nhn?originalProductId=" + app);
						}
					}
				} else if(attr == 7) {
				} else if(attr == 8) {
					intent = callShop.shopProductAmazone(activity, app);
					intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				}
				activity.finish();
				NativeMethods.NativeGoEnd();

			} });
	}

	/**
	 * Like goUpdate, but it neither finishes the activity nor ends native code. One fixed package
	 * name is replaced by this app's package and also records a "RateUs" event. Only branches 0
	 * and 4 swallow launch failures; the other branches let exceptions escape on the handler
	 * thread.
	 */
	public static void goMarketApp(final int attr, String appname) {
		Log.d("tracegoMarketApp", appname);

		final String app;
		if(appname.equals("com.evvolia.zumaking2")) {
			app = "com.appdroidshooter.marblelover";
			SdkController.addEventToMap("screenName", "review");
			SdkController.trackCustomEvent("af_" + "RateUs");
		} else {
			app = appname;
		}

		handler.post(new Runnable() {
			@Override public void run() {
		if(attr == 0) {
			try {
				activity.startActivity(callShop.shopProductGoogle(app));
			} catch (Exception e) {
			}
		} else if (attr == 1) {
			activity.startActivity(callShop.shopProductSK(activity, app));
		} else if (attr == 2) {
			activity.startActivity(callShop.shopProductKT(app));
		} else if (attr == 3) {
			activity.startActivity(callShop.shopProductLG(activity, app));
		} else if (attr == 4) {
			try {
				activity.startActivity(callShop.shopProductGoogle(app));
			}
			catch (Exception e) {
			}
		} else if(attr == 5) {
			activity.startActivity(callShop.shopProductSamsung(activity, app));
		} else if(attr == 6) {
			if (app.startsWith("http://")) {
				openUrl(app);
			}else{
				try {
					Uri uri = Uri.parse("appstore://store?packageName=" + app);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(intent);
				}catch (Exception e) {
					e.printStackTrace();
					openUrl("http://m.nstore.naver.com/appstore/web/detail.nhn?originalProductId=" + app);
				}
			}
		} else if(attr == 7) {
		} else if(attr == 8) {
			activity.startActivity(callShop.shopProductAmazone(activity, app));
		}
			} });
	}
	
	/**
	 * Shares a plain-text store link to this app's own package. attr 8 selects the alternative
	 * store link; every other value uses the Play link. Failures, such as no matching app, are
	 * printed and ignored.
	 */
	public static void goshare(final int attr) {
		Log.d("tracegoshare", "tracegoshare");
		handler.post(new Runnable() {
			@Override public void run() {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
			if(attr == 8) {
				intent.putExtra(Intent.EXTRA_TEXT, "\n\nhttp://www.amazon.com/gp/mas/dl/android?p=" + activity.getPackageName() + "\n");
			} else {
				intent.putExtra(Intent.EXTRA_TEXT, "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n");
			}
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.mx_sharevia)));
		} catch (Exception e) {
			e.printStackTrace();
		}
			} });
	}
	
	/**
	 * attr 0 and 4 open the same Google search, and 7 or unknown values do nothing. openUrl only
	 * posts a runnable and catches its own failures, so the catch here sees only failures that
	 * happen while posting.
	 */
	public static void goEvvolia(final int attr) {
		Log.d("tracegoEvvolia", "tracegoEvvolia");
		
		handler.post(new Runnable() {
			@Override public void run() {
		if(attr==0){
			activity.startActivity(callShop.shopSearchGoogle("samplestudio"));
		} else if(attr == 4) {
			activity.startActivity(callShop.shopSearchGoogle("samplestudio"));
		} else if(attr == 5) {
			activity.startActivity(callShop.shopSearchSamsung(activity, "YOUR_SAMSUNG_SELLER_ID", "samplestudio"));
		} else if(attr == 6) {
			try {
				openUrl("http://m.nstore.naver.com/appstore/s2/web/search/appSearch.nhn?t=apps&fs=apps&q=\ubaa8\ube44\ufffd?\ufffd\ufffd");
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "?\ufffd\uacb0?\ufffd\uc218?\ufffd\uc2b5?\ufffd\ub2e4.", Toast.LENGTH_LONG).show();
			}
		} else if(attr == 7) {
		} else if(attr == 8) {
			activity.startActivity(callShop.shopSearchAmazone(activity, "Sample Studio Corp."));
		}
			} });
	}
	
	/**
	 * Only logs; no page is opened.
	 */
	public static void goEvvoliaYouTube() {
		Log.d("tracegoEvvoliaYouTube", "tracegoEvvoliaYouTube");
	}
	
	/**
	 * When the Play Store package is installed, its launch intent is reused with VIEW, BROWSABLE
	 * and the developer page, so that store app handles the link. If the package is missing, or
	 * getLaunchIntentForPackage returns null and the setters throw, a plain VIEW intent for the
	 * same page is used instead.
	 */
	public static void goGoogleEvvolia() {
		Log.d("tracegoGoogleEvvolia", "tracegoGoogleEvvolia");
		SdkController.addEventToMap("screenName", "moreGames");
		SdkController.trackCustomEvent("af_" + "moreGames");
		
		handler.post(new Runnable() {
			@Override public void run() {
				Intent outsideIntent = null;
				try {
					ApplicationInfo pinfo = activity.getPackageManager().getApplicationInfo("com.android.vending",  0);
					String appStorePackageName = pinfo.packageName;
					if(appStorePackageName.equals("com.android.vending")) {
						outsideIntent = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
						outsideIntent.setAction(Intent.ACTION_VIEW);
						outsideIntent.addCategory(Intent.CATEGORY_BROWSABLE);
						outsideIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				    } else {
				    	Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
				    	outsideIntent = new Intent(Intent.ACTION_VIEW, uri);
				    }
				} catch (PackageManager.NameNotFoundException e) {
				    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
			    	outsideIntent = new Intent(Intent.ACTION_VIEW, uri);
				} catch (Exception e) {
					Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
			    	outsideIntent = new Intent(Intent.ACTION_VIEW, uri);
				}
				
				activity.startActivity(outsideIntent);
			}
		});
	}
	

	/**
	 * url must be non-null, because Log.d and equals dereference it. Launch failures, such as no
	 * browser, are swallowed inside the runnable.
	 */
	public static void openUrl(final String url) {
		Log.d("traceopenUrl", url);
		handler.post(new Runnable() {
			@Override public void run() {
		try {
			// The support page is replaced by the policy page
			Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url.equals("https://evvolia.zendesk.com/hc/en-us") ? "https://policy.samplestudio.example/privacy.html":url));

			activity.startActivity(intent);

		} catch(Exception e) {

		}
			} });
	}
	
	/**
	 * The message/rfc822 type limits the chooser to apps that accept mail; subject and body stay
	 * empty.
	 */
	public static void kkoCSMailTo(final String address) {
		handler.post(new Runnable() {
			@Override public void run() {
        final Intent emailIntent = new Intent(
        				Intent.ACTION_SEND);
        emailIntent.setType( "message/rfc822" );
        // address is the single recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        activity.startActivity( Intent.createChooser( emailIntent, "Send Email" ) );
			} });
	}
	
	/**
	 * Null or empty messages are dropped before posting. The toast is posted because Toast needs a
	 * looper thread.
	 */
	public static void makeToast(final String szMsg) {
		if(szMsg != null && szMsg.length()>0){
			handler.post(new Runnable() {
				@Override public void run() {
				Toast.makeText(activity, szMsg, Toast.LENGTH_SHORT).show();
				} });
			}
	}

	public static void makeToastLong(final String szMsg) {
		if(szMsg != null && szMsg.length()>0){
			handler.post(new Runnable() {
				@Override public void run() {
				Toast.makeText(activity, szMsg, Toast.LENGTH_LONG).show();
				} });
			}
	}
	

	
	/**
	 * Hashes the string's bytes in the platform default charset and returns lowercase hex with two
	 * characters per byte (for example 0x0A becomes "0a"), which gives 32 characters. It returns
	 * an empty string when MD5 is unavailable.
	 */
	public final static String md5(String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				int byte_i = messageDigest[i] & 0xFF;
				String str = Integer.toHexString(byte_i);
				while (str.length() < 2) {
					str = "0" + str;
				}

				hexString.append(str);
			}

			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			Log.e("ADD TEST DEVICE","ADD TEST DEVICE ERROR!!");
		}

		return "";
	}
	/**
	 * Returns the ISO country code of the network the phone is registered on, as reported by
	 * TelephonyManager.
	 */
	public static String getCountry() {
		TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getNetworkCountryIso();

	}

	/**
	 * Locale.toString form such as "en_US", not a bare language code.
	 */
	public static String getLanguage() {
		return Locale.getDefault().toString();
	}
		
	/**
	 * The first call derives a name-based UUID from the ANDROID_ID bytes and caches it. Later
	 * calls parse the cached string, so the value stays stable until app data is cleared. commit()
	 * writes synchronously before the value is returned.
	 */
	public static String getDeviceUuid() {
		final SharedPreferences prefs = activity
				.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		final String id = prefs.getString(PREFS_DEVICE_ID, null);
		
		UUID uuid = null;

		if (id != null) {
			// Use the ids previously computed and stored in the prefs file
			uuid = UUID.fromString(id);

		} else {

			final String androidId = Settings.Secure.getString(
			activity.getContentResolver(), Settings.Secure.ANDROID_ID);

			// Use the Android ID unless it's the known broken value, in which
			// case fall back on a random number which we store to a prefs file
			try {
				if (!"9774d56d682e549c".equals(androidId)) {
					uuid = UUID.nameUUIDFromBytes(androidId
					.getBytes("utf8"));
				} else {
					// The random branch also gets cached below, so it is generated once, not on
					// every call.
					uuid = UUID.randomUUID();
				}
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this only wraps the checked
				// exception.
				throw new RuntimeException(e);
			}

			// Write the value out to the prefs file
			prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString())
			.commit();
		}
		
		return uuid.toString();
	}
	
	/**
	 * Strips colons from getMacAddress, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". A UUID
	 * fallback has hyphens, not colons, and comes back unchanged.
	 */
	public static String getDeviceId() {
		String macAddress = getMacAddress(activity).replace(":","");
		if(macAddress==null)
			macAddress = "";
		return macAddress;
	}
	
	/**
	 * Falls back to getDeviceUuid when the MAC is the fixed placeholder or when any step throws,
	 * and to "" when the result is null. Callers therefore never receive null.
	 */
	public final static String getMacAddress(Context context) {
		String retVal = null;
		try {
			WifiManager wifiManager =(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo ();
			String macAddr = wifiInfo.getMacAddress();
			// Current Android versions hide the address behind a fixed placeholder; use the device UUID then.
			retVal = "02:00:00:00:00:00".equals(macAddr) ? getDeviceUuid() : macAddr;
		} catch (Exception e) {
			e.printStackTrace();
			retVal = getDeviceUuid();
		}
		
		if(retVal==null){
			retVal = "";
		}
		
		return retVal;
	}
	/**
	 * The context parameter is ignored; the shared activity is used instead.
	 */
	public final static String getMacAddressNoColon(Context context) {
		return getMacAddress(activity).replace(":","");
		
	}
	
	/**
	 * Finishes only the activity; the process and native code are not stopped here.
	 */
	public static void exitProgram() {
			activity.finish();
	}
	
	/**
	 * time is in milliseconds. vibrateWithPattern follows the Vibrator contract: repeat is an
	 * index into the pattern, or -1 for a single pass.
	 */
	public static void vibrate(long time) {
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(time);
	}
	
	public static void vibrateWithPattern(long[] pattern, int repeat) {
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(pattern, repeat);
	}
	
	public static void cancelVibrate() {
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.cancel();
	}
	
	/**
	 * Posted so the dialog is built on the handler thread. The app name is the title, and the
	 * single OK button just dismisses it.
	 */
	public static void alert(final String szMsg) {
		handler.post(new Runnable() {
			@Override public void run() {
		AlertDialog alertDialog = new AlertDialog.Builder(activity)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(R.string.app_name).setMessage(szMsg)
		.setPositiveButton(android.R.string.ok, null).create();

		alertDialog.show();
	} });
	}
	
	/**
	 * This method and the plus-button, goWithMob and getPhoneNumber methods below have empty
	 * bodies or fixed results; getPhoneNumber always returns an empty string.
	 */
	public static void refresh_plusBtn() {
	}
	
	public static void plusBtn_pos(float x0, float y0, float x1, float y1, float x2, float y2) {
	}
	
	public static void plusBtn_visible(boolean bVisible, boolean isPlusLogOut) {
	}
	
	public static void init_plusBtn() {
	}
	
	public static void click_plusBtn() {
	}
	
	public static void goWithMob() {

	}
	
	public static String getPhoneNumber() {
		return "";
	}
}
