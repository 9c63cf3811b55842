package com.dorrovik.drift;

import static com.dorrovik.drift.LaunchedApp.idle;
import static com.dorrovik.drift.LaunchedApp.launch;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import com.selsatec.client.Unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, then plays the part of the game's Unity scripts with a few
 * bridge calls. Not a test: what reaches Unity (tag "Unity") and analytics (tag "TalkingDataGA")
 * shows in the log. The README's Start section runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptsExample {
    private static final String TAG = "UnityScripts";

    @Test
    public void play() {
        MainActivity activity = launch();
        Unity.showBanner(1);
        Unity.showFullAd("start");
        Unity.showRewardAd(5);
        Unity.pay(1);
        // Runs the posted ad fills and the purchase result before the calls that follow.
        idle();
        Unity.getExtraData();
        Unity.rate();
        // rate starts an activity rather than calling back. Robolectric records its intent.
        Log.d(TAG, "rate started " + shadowOf(activity).getNextStartedActivity());
        Unity.onQuit();
        // onQuit finishes the activity only when the posted work runs.
        idle();
        Log.d(TAG, "onQuit: finishing " + activity.isFinishing());
    }
}
