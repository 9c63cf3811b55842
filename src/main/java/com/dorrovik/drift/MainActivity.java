package com.dorrovik.drift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsatec.client.Unity;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

/**
 * Launcher activity: hosts the Unity player's game view and hands its lifecycle on to the ads,
 * the purchase plugin and the Unity bridge.
 */
public class MainActivity extends Activity {
    /**
     * Setup runs super first and then the plugins; the teardown callbacks below hand on first and
     * call super last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game view has to be the content view before Ads.init lays the banner over it.
        setContentView(new UnityPlayer(this));
        Ads.init(this);
        PurchasePlugin.getInstance().init(this);
        Unity.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Unity.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads.onResume();
        Unity.onResume();
    }

    @Override
    protected void onPause() {
        Ads.onPause();
        Unity.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        Unity.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Ads.onDestroy();
        PurchasePlugin.getInstance().onDestroy();
        Unity.onDestroy();
        super.onDestroy();
    }

    /**
     * Unity receives every result, whether or not billing handled it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PurchasePlugin returns true when billing did not handle the result.
        if (PurchasePlugin.getInstance().onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        Unity.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so callers need no activity instance. The id reaches TalkingData unchanged.
     */
    public static void startEventByStr(String eventId) {
        TalkingDataGA.onEvent(eventId);
    }

    /**
     * Finishes whichever activity UnityPlayer.currentActivity holds. If that is null, this throws
     * a NullPointerException.
     */
    public static void exitGame() {
        UnityPlayer.currentActivity.finish();
    }
}
