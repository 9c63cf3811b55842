package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads SDK: it reaches no network. One video is ready after init; showing
 * plays it through and uses it up, and the next is ready on a later turn of the main looper.
 */
public class UnityAds {
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        fetched();
    }

    private static void fetched() {
        ready = true;
        listener.onFetchCompleted();
    }

    public static boolean canShow() {
        return ready;
    }

    public static void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted("rewardedVideo", false);
        listener.onHide();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fetched();
            }
        });
    }

    public static void changeActivity(Activity activity) {
    }
}
