package com.googleplay.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for a Google Play billing library: it reaches no store and charges nothing. Every
 * purchase is answered unpaid; only a test's own call to setAnswerPaid makes it answer paid.
 */
public class Store {
    private static boolean answerPaid;
    private final Goods[] goods;
    private Activity activity;

    public Store(String base64PublicKey, Goods[] goods) {
        this.goods = goods;
    }

    /** For tests only. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    /** The message code is the index of the goods to buy. */
    public Handler getBillingHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                goods[msg.what].onPurchaseResult(activity != null && answerPaid);
            }
        };
    }

    /** Starts no activity of its own, so it never handles a result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onDestroy() {
        activity = null;
    }
}
