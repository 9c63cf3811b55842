/*
 * Checks three Unity calls on a launched MainActivity. onQuit must finish the activity once the
 * looper runs, rate must start a VIEW intent for the store page, and getExtraData must send Unity
 * the same JSON it returns.
 */
package com.dorrovik.drift;

import static com.dorrovik.drift.LaunchedApp.idle;
import static com.dorrovik.drift.LaunchedApp.launch;
import static com.dorrovik.drift.LaunchedApp.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selsatec.client.Unity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UnityTest {
    @Test
    public void onQuitEndsTheActivity() {
        MainActivity activity = launch();

        Unity.onQuit();
        // idle lets any work onQuit posted run before isFinishing is read.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheAppsOwnStorePage() {
        MainActivity activity = launch();

        Unity.rate();
        // Robolectric records started activities instead of opening them, so the intent is read
        // back here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alreza.driftracing",
                intent.getDataString());
    }

    @Test
    public void getExtraDataSendsWhatItReturns() throws Exception {
        launch();

        String json = Unity.getExtraData();
        assertEquals(Collections.singletonList("SelsaTecListener.onReceiveServerExtra(" + json + ")"), logs("Unity"));
        // "jsonobj" holds a string that is itself JSON, so it is parsed twice to reach the key,
        // whose value is 123.
        assertEquals(123, new JSONObject(new JSONObject(json).getString("jsonobj")).getInt("key"));
    }
}
