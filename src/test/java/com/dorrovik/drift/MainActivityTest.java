/*
 * Launches MainActivity through Robolectric's full setup and checks the application class, the
 * analytics init and the view layout. It also checks that each lifecycle step and an activity
 * result reach the "crazyrisesdkUnity" log in order.
 */
package com.dorrovik.drift;

import static com.dorrovik.drift.LaunchedApp.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsGameWithBannerAndHandsOnLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(logs("TalkingDataGA").contains("init YOUR_TALKINGDATA_APP_ID, YOUR_TALKINGDATA_CHANNEL"));
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // Child 1 of the content frame is the container Ads.init added after the game view, and
        // its first child is the AdView.
        assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof AdView);

        // Called directly, so the result still reaches Unity.onActivityResult, which logs the null
        // data as "null".
        controller.get().onActivityResult(7, 0, null);
        // After setup has logged onCreate, onStart and onResume, this extra pause and resume adds
        // a second onPause and onResume before onStop and onDestroy.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onActivityResult, 7, 0, null",
                "onPause", "onResume", "onPause", "onStop", "onDestroy"), logs("crazyrisesdkUnity"));
    }
}
