package com.googleplay.billing;

/**
 * Stand-in for a billing library's product: the Store tells it each purchase's result through
 * onPurchaseResult, which a subclass overrides.
 */
public class Goods {
    public final String sku;

    public Goods(String sku) {
        this.sku = sku;
    }

    public void onPurchaseResult(boolean isSuccess) {
    }
}
