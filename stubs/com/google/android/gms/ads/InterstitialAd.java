package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's interstitial: showing tells the listener it opened, then closed. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.fill(listener);
    }

    public void show() {
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
