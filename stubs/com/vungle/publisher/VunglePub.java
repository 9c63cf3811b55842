package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Vungle SDK: it reaches no network. An ad is playable after init; playing it
 * through uses it up, and the next is playable on a later turn of the main looper.
 */
public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private final List<EventListener> listeners = new ArrayList<EventListener>();
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        playable = true;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (!playable) {
            return;
        }
        playable = false;
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onAdEnd(true, false);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                playable = true;
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
