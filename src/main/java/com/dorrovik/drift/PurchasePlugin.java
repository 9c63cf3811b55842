/*
 * Bridges the Unity game to an in-app billing Store for eight products. The singleton's init hands
 * the activity to the store; purchaseProduct takes a 1-based product number, logs an analytics
 * event and sends the zero-based index to the store's billing handler. Each product's DoodleGood
 * reports its outcome through payResult, which logs another event and tells the Unity scene
 * success or failure with the last requested number. The activity must forward onActivityResult
 * and onDestroy.
 */
package com.dorrovik.drift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.googleplay.billing.Goods;
import com.googleplay.billing.Store;
import com.unity3d.player.UnityPlayer;

public class PurchasePlugin {

    private static String TAG = "crazyPurchasePlugin";
    private static Context mContext;
    private static PurchasePlugin s_instance = null;
    public static PurchasePlugin getInstance() {
        if (s_instance == null) {
            s_instance = new PurchasePlugin();
        }
        return s_instance;
    }

    public void init(Context context) {
        mContext = context;
        store.onCreate((Activity) mContext);
    }

    /**
     * Last number passed to purchaseProduct; payResult reports this value, not the SKU of the good
     * that answered.
     */
    private static int m_sku_id;
    private static final String[] SKU_ID = {"YOUR_PRODUCT_ID_1", "YOUR_PRODUCT_ID_2",
            "YOUR_PRODUCT_ID_3", "YOUR_PRODUCT_ID_4", "YOUR_PRODUCT_ID_5",
            "YOUR_PRODUCT_ID_6", "YOUR_PRODUCT_ID_7", "YOUR_PRODUCT_ID_8"};
    private String base64EncodedPublicKey = 
            "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    private final Goods[] goodsArray = {new DoodleGood(SKU_ID[0]),
            new DoodleGood(SKU_ID[1]), new DoodleGood(SKU_ID[2]),
            new DoodleGood(SKU_ID[3]), new DoodleGood(SKU_ID[4]),
            new DoodleGood(SKU_ID[5]), new DoodleGood(SKU_ID[6]),
            new DoodleGood(SKU_ID[7]),};

    public class DoodleGood extends Goods {
        public DoodleGood(String sku) {
            super(sku);
        }

        @Override
        public void onPurchaseResult(boolean isSuccess) {
            payResult(isSuccess, sku);
        }
    }

    /**
     * Instance fields initialize in textual order, so store must stay below the key and goodsArray
     * or it would receive null; billHandler in turn needs store.
     */
    private final Store store = new Store(base64EncodedPublicKey, goodsArray);

    public final Handler billHandler = store.getBillingHandler();

    private static void payResult(boolean isSuccess, String skuId) {
        Log.d(TAG, "payResult," + isSuccess + ", " + skuId);
        MainActivity.startEventByStr("pay_"+skuId+"_"+isSuccess);
        if (isSuccess) {
            UnityPlayer.UnitySendMessage("SelsaTecListener", "onPaymentSuccess",
                    String.valueOf(m_sku_id));
        } else {
            UnityPlayer.UnitySendMessage("SelsaTecListener", "onPaymentFail",
                    String.valueOf(m_sku_id));
        }
    }
    
    public void purchaseProduct(int sku_id) {
        m_sku_id = sku_id;
        Log.d(TAG, "m_sku_id = " + m_sku_id);
        // E.g. sku_id 3 logs SKU_ID[2] + "_touch" and sends message 2; values outside 1..8 throw
        // on the array access.
        MainActivity.startEventByStr(SKU_ID[sku_id-1]+"_touch");
        billHandler.sendEmptyMessage(sku_id - 1);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return !store.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        store.onDestroy();
    }
}
