/*
 * Provides static entry points that log each call under one tag and pass some requests on to other
 * classes. Ad requests go to Ads, purchases go to the PurchasePlugin singleton, and quitting shows
 * an interstitial and then calls MainActivity.exitGame. rate opens the store page for the running
 * package. getExtraData sends a fixed JSON payload back into the Unity scene through sendMessage,
 * which wraps UnityPlayer.UnitySendMessage. The only shared state is the log tag.
 */
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dorrovik.drift.Ads;
import com.dorrovik.drift.MainActivity;
import com.dorrovik.drift.PurchasePlugin;
import com.unity3d.player.UnityPlayer;

public class Unity {
	/**
	 * Every log line in this class uses this tag. It is not final, but nothing here reassigns it.
	 */
	private static String TAG = "crazyrisesdkUnity";
	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}
	public static void onStart() {
		Log.d(TAG, "onStart");
	}
	public static void onResume() {
		Log.d(TAG, "onResume");
	}
	public static void onActivityResult(int request, int response, Intent data) {
		Log.d(TAG, "onActivityResult" + ", " + request + ", " + response + ", " + data);
	}
	public static void onPause() {
		Log.d(TAG, "onPause");
	}
	public static void onStop() {
		Log.d(TAG, "onStop");
	}
	public static void onDestroy() {
		Log.d(TAG, "onDestroy");
	}
	

	
	public static void showFullAd(String placement) {
		Log.d(TAG, "showFullAd, " + placement);
		Ads.displayInterstitial();
	}
	
	/**
	 * Returns true without asking Ads, so a caller that checks this first will always go on to
	 * call showRewardAd.
	 */
	public static boolean hasRewardAd() {
		Log.d(TAG, "hasRewardAd");
		return true;
	}
	
	/**
	 * rewardCount reaches Ads.showVideoAds unchanged; this method does not check or limit it.
	 */
	public static void showRewardAd(int rewardCount) {
		Log.d(TAG, "showRewardAd, " + rewardCount);
		Ads.showVideoAds(rewardCount);	
	}	
	
	/**
	 * type is only logged. The banner is shown by passing 1, and closeBanner hides it by passing
	 * 0.
	 */
	public static void showBanner(int type) {
		Log.d(TAG, "showBanner, " + type);
		Ads.setBannerAdsVisible(1);
	}
	public static void closeBanner() {
		Log.d(TAG, "closeBanner");
		Ads.setBannerAdsVisible(0);		
	}	
	
	public static boolean hasNative(String placement) {
		Log.d(TAG, "hasNative, " + placement);
		return false;
	}
	public static void showNative(String placement, int type) {
		Log.d(TAG, "showNative, " + placement + ", " + type);
	}
	public static void hideNative(String placement) {
		Log.d(TAG, "hideNative, " + placement);
	}
	

	
	public static void trackEvent(String cate, String action, String key, int data) {
		Log.d(TAG, "trackEvent, " + cate + ", " + action + ", " + key + ", " + data);
	}	

	public static void alert(String text, String tips) {
		Log.d(TAG, "alert, " + text + ", " + tips);
	}	
	/**
	 * The interstitial is requested before exitGame is called. Whether the ad is seen depends on
	 * how those two calls behave.
	 */
	public static void onQuit() {
		Log.d(TAG, "onQuit");
		Ads.displayInterstitial();
		MainActivity.exitGame();
	}
	

	public static void getApp(String packageName) {
		Log.d(TAG, "getApp, " + packageName);
	}
	public static boolean hasApp(String packageName) {
		Log.d(TAG, "hasApp, " + packageName);
		return false;
	}
	public static void launchApp(String packageName) {
		Log.d(TAG, "launchApp, " + packageName);
	}	


	
	public static boolean isLogin() {
		Log.d(TAG, "isLogin");
		return false;
	}
	public static void login() {
		Log.d(TAG, "login");
	}
	public static void logout() {
		Log.d(TAG, "logout");
	}
	public static void share() {
		Log.d(TAG, "share");
	}
	public static void invite() {
		Log.d(TAG, "invite");
	}
	public static void rate() {
		Log.d(TAG, "rate");
		try {
			// The running activity's package name is appended to the store details address as its
			// id parameter, so the page opened is for this app itself.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + UnityPlayer.currentActivity.getPackageName()));
			UnityPlayer.currentActivity.startActivity(intent);
		} catch (Exception ex) {
            Log.e(TAG, "call market is not found!! pkg =" + UnityPlayer.currentActivity.getPackageName());
        }
		
	}	
	public static void moreGame() {
		Log.d(TAG, "moreGame");
	}		
	public static void like() {
		Log.d(TAG, "like");
	}		
	public static void challenge(String where, String score) {
		Log.d(TAG, "challenge, " + where + ", " + score);
	}			
	public static void query(int leaderType) {
		Log.d(TAG, "query, " + leaderType);
	}
	public static String me() {
		Log.d(TAG, "me");
		return null;
	}
	public static String friends() {
		Log.d(TAG, "friends");
		return null;
	}	
	


	public static void pay(int prodId) {
		Log.d(TAG, "pay, " + prodId);
		// prodId is forwarded unchanged to the shared PurchasePlugin instance.
		PurchasePlugin.getInstance().purchaseProduct(prodId);
	}

	
	public static String cacheUrl(String url) {
		Log.d(TAG, "cacheUrl, " + url);
		return null;
	}	
	public static void cacheUrl(int data, String url) {
		Log.d(TAG, "cacheUrl, " + data + ", " + url);
	}


	
	public static String getConfig(int key) {
		Log.d(TAG, "getConfig, " + key);
		return null;
	}
	public static String getConfig(String key, int type) {
		Log.d(TAG, "getConfig, " + key + ", " + type);
		return null;
	}
	
	public static String getExtraData() {
		Log.d(TAG, "getExtraData");
		// The payload is a constant. It is both returned and sent to the scene's
		// onReceiveServerExtra method, so the scene gets the same string twice.
		String data = "{\"PromotionImg\":\"http:\\/\\/farm9.staticflickr.com\\/8863\\/28626197945_ba2f6888e0_o.png\",\"other\":\"hahahaha...\",\"gold\":32,\"Version\":1,\"PromotionUrl\":\"market:\\/\\/details?id=com.example.sample.app&referrer=utm_source%3Dpromocross\",\"jsonobj\":\"{\\\"key\\\":123}\",\"binary_stream\":\"123212312434895887132341273497932871AF\"}";
		sendMessage("onReceiveServerExtra", data);
		return data;
	}
	
	/**
	 * The target object must be named SelsaTecListener in the Unity scene, or the message is
	 * dropped with no error on this side.
	 */
	public static void sendMessage(String method, String msg) {
		// Logging before the send puts every outgoing method name and body in the log, including
		// the getExtraData payload.
		Log.d(TAG, "sendMessage, " + method + ", " + msg);
		UnityPlayer.UnitySendMessage("SelsaTecListener", method, msg);
	}

}
