/*
 * Wraps three ad sources behind static methods: an AdMob banner pinned at the bottom of the
 * activity, an AdMob interstitial, and rewarded video from Unity Ads or Vungle. init stores the
 * activity and has to run before any other method, because the other paths use mContext or the ad
 * objects it creates. The loading flags stop a new banner or interstitial request from starting
 * while one is already out. Video results go back to the Unity scene through UnitySendMessage as
 * "flag|count", and the activity's lifecycle callbacks are forwarded to onPause, onResume and
 * onDestroy.
 */
package com.dorrovik.drift;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.unity3d.player.UnityPlayer;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class Ads {
    private static String TAG = "crazyAds";

    /**
     * Activity passed to init; used as the context for every ad object, as the UI-thread runner
     * and for toasts.
     */
    private static MainActivity mContext;

    //---Banner广告---
    private static final String BannerPUB = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static AdView mBannerAdView;
    /**
     * True from loadBanner until the banner listener reports loaded or failed; setBannerAdsVisible
     * asks for another banner only while this is false.
     */
    private static boolean isLoadingBanner = false;

    //---Interstitial广告---
    private static final String InterstitialPUB = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static InterstitialAd mInterstitialAd;
    private static boolean isInterstitialAdLoaded = false;
    /**
     * Starts true, so the first interstitial to finish loading opens at once; it is cleared after
     * that, and later loads wait for displayInterstitial.
     */
    private static boolean showInterstitialAd = true;
    /**
     * Guards loadInterstitial, so repeated displayInterstitial calls while a request is out do not
     * start a second one.
     */
    private static boolean isLoadingInterstitialAd = false;

    //---视频广告---
    final static String vungleAppid = "YOUR_VUNGLE_APP_ID";
    final static String unityAdsAppid = "YOUR_UNITY_ADS_GAME_ID";
    final static VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Reward amount from the last showVideoAds call that started a video; the Unity Ads and Vungle
     * listeners echo it back when the video ends.
     */
    private static int mVideoAdsRewardCount = 0;

    /**
     * mContext must be set before the three helpers run, since each uses it. Banner and video
     * setup are posted to the UI thread, while the interstitial is created on the calling thread.
     */
    public static void init(MainActivity mActivity) {
        mContext = mActivity;

        initBannerAd();
        initInterstitial();
        initVideoAds();
    }

    //region ============Banner广告(START)============
    private static void initBannerAd() {
        // The AdView is created and attached on the UI thread because views may only be touched
        // there.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "initAdPopupWindow");
                mBannerAdView = new AdView(mContext);
                mBannerAdView.setAdSize(AdSize.BANNER);
                mBannerAdView.setAdUnitId(BannerPUB);
                mBannerAdView.setAdListener(mAdListener);
                loadBanner();

                // A wrap-content RelativeLayout holder is added on top of the existing content, so
                // the banner overlays the game view rather than replacing it.
                RelativeLayout bannerShowArea = new RelativeLayout(mContext.getApplicationContext());
                mContext.addContentView(bannerShowArea, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Pins the banner to the bottom-left of the holder.
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                bannerShowArea.addView(mBannerAdView, lp);
            }
        });
    }

    private static void loadBanner() {
        isLoadingBanner = true;
        AdRequest request = new AdRequest.Builder().build();
        mBannerAdView.loadAd(request);
    }

    /**
     * Only the load outcomes change state: both success and failure clear isLoadingBanner, so the
     * next visibility change can retry.
     */
    private static final AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "BannerAds::onAdLoaded");
            isLoadingBanner = false;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.d(TAG, "BannerAds::onAdFailedToLoad: " + errorCode);
            isLoadingBanner = false;
        }

        @Override
        public void onAdOpened() {
            Log.d(TAG, "BannerAds::onAdOpened");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "BannerAds::onAdClosed");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "BannerAds::onAdLeftApplication");
        }
    };

    /**
     * visible becomes the message code: 0 hides the banner, 1 shows it, and adHandler ignores any
     * other value. Going through the handler moves the view change onto the thread whose looper
     * was current when the class initialized.
     */
    public static void setBannerAdsVisible(int visible) {
        Log.d(TAG, "setBannerAdsVisible() " + visible);
        Message msg = new Message();
        msg.what = visible;
        adHandler.sendMessage(msg);
    }
    private static Handler adHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mBannerAdView.setVisibility(View.GONE);
                    // Each hide or show also asks for a fresh banner unless one is already
                    // loading, e.g. two quick calls with 1 start only one request.
                    if (!isLoadingBanner) {
                        loadBanner();
                    }

                    break;

                case 1:
                    mBannerAdView.setVisibility(View.VISIBLE);
                    if (!isLoadingBanner) {
                        loadBanner();
                    }
                    break;
            }
        }
    };
    //endregion ============Banner广告(END)============

    //region ============插屏广告(START)============
    private static void initInterstitial() {
        Log.d(TAG, "initInterstitial()");
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(InterstitialPUB);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "Interstitial::onAdLoaded");
                // Ready flag read by displayInterstitial; it is set here and cleared on a failed
                // load or when the shown ad is closed.
                isInterstitialAdLoaded = true;
                isLoadingInterstitialAd = false;
                // On the first successful load showInterstitialAd is still true, so that ad opens
                // without any displayInterstitial call.
                if (showInterstitialAd) {
                    mInterstitialAd.show();
                    showInterstitialAd = false;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "Interstitial::onAdFailedToLoad, " + errorCode);
                isInterstitialAdLoaded = false;
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "Interstitial::onAdOpened");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "Interstitial::onAdClosed");
                // The ready flag is cleared and the next ad is requested; isLoadingInterstitialAd
                // is already false here because onAdLoaded cleared it.
                isInterstitialAdLoaded = false;
                loadInterstitial();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "Interstitial::onAdLeftApplication");
            }
        });
        loadInterstitial();
    }

    private static void loadInterstitial() {
        if (!isLoadingInterstitialAd) {
            isLoadingInterstitialAd = true;
            AdRequest request = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(request);
        }
    }

    /**
     * Shows the cached ad if one is ready; otherwise it only starts a load when none is pending,
     * and nothing is shown for this call once the first automatic show has happened.
     */
    public static void displayInterstitial() {
        Log.d(TAG, "displayInterstitial()");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAdLoaded) {
                    mInterstitialAd.show();
                } else {
                    loadInterstitial();
                }
            }
        });
    }
    //endregion ============插屏广告(END)============

    //region ============视频广告(START)============
    private static void initVideoAds() {
        // Vungle is initialized before Unity Ads, both on the UI thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initVungle();
                initUnityAds();
            }
        });
    }
    /**
     * Providers are tried in a fixed order: Unity Ads first, and Vungle only when Unity cannot
     * show. When offline or neither is ready, failure is reported at once with the given count
     * instead of waiting for a video.
     */
    public static void showVideoAds(int rewardCount) {
        if (!isNetworkConnected()) {
            showToast("Poor network, no ads to display.");
            onReceiveRewardAds(false, rewardCount);
        } else {
            if (UnityAds.canShow()) {
                // The count is stored only when a video actually starts, so the listener reports
                // the amount for this request.
                mVideoAdsRewardCount = rewardCount;
                showUnityAds();
            } else if (vunglePub.isAdPlayable()) {
                mVideoAdsRewardCount = rewardCount;
                showVungle();
            } else {
                showToast("No Available VideoAds!");
                onReceiveRewardAds(false, rewardCount);
            }
        }
    }

    private static void onReceiveRewardAds(boolean isVideoOver, int count) {
        // The flag is "0" when isVideoOver is true and "1" otherwise; e.g. a finished video with
        // count 50 sends "0|50", and an offline call with 50 sends "1|50".
        UnityPlayer.UnitySendMessage("SelsaTecListener", "onReceiveReward", (isVideoOver ? "0" : "1") + "|" + String.valueOf(count));
    }

    //---Vungle广告(START)---
    private static void initVungle() {
        Log.d(TAG, "initVungle");
        vunglePub.init(mContext, vungleAppid);
        vunglePub.setEventListeners(vungleListener);
    }

    private static void showVungle() {
        Log.d(TAG, "showVungle");
        vunglePub.playAd();
    }

    private static final EventListener vungleListener = new EventListener(){
        
        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            Log.d(TAG, "vungle: onVideoView,isCompletedView: " + isCompletedView);
        }
        
        @Override
        public void onAdStart() {
            Log.d(TAG, "vungle: onAdStart");
        }
        
        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            Log.d(TAG, "vungle: onAdEnd, onReward: " + wasSuccessfulView + ", onClick: " + wasCallToActionClicked);
            // wasSuccessfulView decides the flag, so a partial view reports "1|count" with the
            // stored amount.
            onReceiveRewardAds(wasSuccessfulView, mVideoAdsRewardCount);
        }
        
        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
            Log.d(TAG, "vungle: onAdPlayableChanged , isAdPlayable: " + isAdPlayable);
        }
        
        @Override
        public void onAdUnavailable(String reason) {
            Log.d(TAG, "vungle: onAdUnavailable reason:" + reason);
        }
    };
    //---Vungle广告(END)---
    
    //---UnityAds广告(START)---
    private static void initUnityAds() {
        UnityAds.init(mContext, unityAdsAppid, mIUnityAdsListener);
    }

    private static void showUnityAds() {
        Log.d(TAG, "showUnityAds");
        UnityAds.show();
    }

    private static final IUnityAdsListener mIUnityAdsListener = new IUnityAdsListener() {
        
        @Override
        public void onFetchCompleted() {
            Log.d(TAG, "unityads: onFetchCompleted");
        }
        
        @Override
        public void onFetchFailed() {
            Log.d(TAG, "unityads: onFetchFailed");
        }
        
        @Override
        public void onHide() {
            Log.d(TAG, "unityads: onHide");
        }
        
        @Override
        public void onShow() {
            Log.d(TAG, "unityads: onShow");
        }
        
        @Override
        public void onVideoCompleted(String itemKey, boolean skipped) {
            Log.d(TAG, "unityads: onVideoCompleted skipped:" + skipped);
            // Unity Ads reports skipped, so it is negated: an unskipped video sends "0|count".
            onReceiveRewardAds(!skipped, mVideoAdsRewardCount);
        }
        
        @Override
        public void onVideoStarted() {
            Log.d(TAG, "unityads: onVideoStarted");
        }
    };
    //---UnityAds广告(END)---

    private static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online; a null active network means no
        // connection.
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Toast must be shown on the UI thread, so the call is posted there after logging.
     */
    private static void showToast(final String message) {
        Log.d(TAG, "showToast, " + message);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //endregion ============视频广告(END)============

    public static void onPause() {
        if (mBannerAdView != null) {
            mBannerAdView.pause();
        }

        if (vunglePub != null) {
            vunglePub.onPause();
        }
    }

    public static void onResume() {
        if (mBannerAdView != null) {
            mBannerAdView.resume();
        }

        if (vunglePub != null) {
            vunglePub.onResume();
        }

        // Unity Ads is handed the current activity again on each resume.
        UnityAds.changeActivity(mContext);
    }

    /**
     * Destroys the banner and drops the ad object references and Vungle listeners; init has to be
     * called again before the ads are used.
     */
    public static void onDestroy() {
        if (mBannerAdView != null) {
            mBannerAdView.destroy();
            mBannerAdView = null;
        }

        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }

        if (vunglePub != null) {
            vunglePub.clearEventListeners();
        }
    }
}
