package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Unity engine's player: the game view is a plain view of one solid colour, and
 * a message to the Unity scripts is logged as "object.method(message)" under the tag "Unity".
 */
public class UnityPlayer extends View {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.rgb(0x20, 0x40, 0x60));
    }

    /**
     * Only logs here, whereas Unity calls the named object's method.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.d("Unity", object + "." + method + "(" + message + ")");
    }
}
