package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AdMob's ad request: it reaches no network, and every load fills. */
public class AdRequest {
    /** Tells the listener of the fill on a later turn of the main looper. */
    void fill(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
