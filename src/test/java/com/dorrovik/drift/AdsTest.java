/*
 * Drives the banner, interstitial and reward-video paths through Unity calls on a launched
 * MainActivity. It checks view visibility, the "crazyAds" and "Unity" logs, and toasts; calls
 * whose effects are posted to the main looper are followed by idle before asserting.
 */
package com.dorrovik.drift;

import static com.dorrovik.drift.LaunchedApp.idle;
import static com.dorrovik.drift.LaunchedApp.launch;
import static com.dorrovik.drift.LaunchedApp.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.selsatec.client.Unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void closeBannerHidesItAndShowBannerShowsIt() {
        ViewGroup content = launch().findViewById(android.R.id.content);
        // The game view is child 0 of the content frame, so the banner's container is child 1 and
        // the banner is its first child.
        View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);

        Unity.closeBanner();
        // idle runs anything closeBanner posted to the main looper before the visibility is read.
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        Unity.showBanner(1);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void showFullAdShowsTheLoadedInterstitial() {
        launch();
        // Clears the launch-time logs, so the check sees only what showFullAd produced.
        ShadowLog.clear();

        Unity.showFullAd("pause");
        idle();
        assertTrue(logs("crazyAds").contains("Interstitial::onAdOpened"));
    }

    @Test
    public void rewardVideoTriesUnityAdsThenVungleThenGivesUp() {
        launch();

        // There is no idle between calls, so neither stubbed SDK refills: the first call uses the
        // one Unity Ads video (0|5), the second the one Vungle ad (0|5), and the third finds none,
        // reports 1|5 and shows the toast.
        Unity.showRewardAd(5);
        Unity.showRewardAd(5);
        Unity.showRewardAd(5);
        assertEquals(Arrays.asList("SelsaTecListener.onReceiveReward(0|5)",
                "SelsaTecListener.onReceiveReward(0|5)", "SelsaTecListener.onReceiveReward(1|5)"), logs("Unity"));
        assertTrue(logs("crazyAds").containsAll(Arrays.asList("showUnityAds", "showVungle")));
        assertEquals("No Available VideoAds!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoWithoutNetworkFailsAtOnce() {
        MainActivity activity = launch();
        // With no active network the call reports 1|3 and the network toast at once, with no idle
        // needed.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Unity.showRewardAd(3);
        assertEquals(Collections.singletonList("SelsaTecListener.onReceiveReward(1|3)"), logs("Unity"));
        assertEquals("Poor network, no ads to display.", ShadowToast.getTextOfLatestToast());
    }
}
