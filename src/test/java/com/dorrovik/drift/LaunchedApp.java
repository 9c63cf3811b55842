package com.dorrovik.drift;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches the app as Android does, and reads what reached Unity and analytics from the log. */
final class LaunchedApp {
    static MainActivity launch() {
        // setup() drives create, start and resume, and makes the window visible, as a real launch
        // would.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs what the app and the stand-ins posted to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns messages in the order they were logged, since ShadowLog was last cleared.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
