package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics SDK: it sends nothing and logs what it is given under the
 * tag "TalkingDataGA".
 */
public class TalkingDataGA {
    private static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channel) {
        Log.d(TAG, "init " + appId + ", " + channel);
    }

    public static void onEvent(String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }
}
