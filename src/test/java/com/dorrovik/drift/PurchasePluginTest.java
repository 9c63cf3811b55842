/*
 * Checks Unity.pay against the billing stub. An unpaid answer must log a touch event and a false
 * pay event and report failure to Unity; a paid answer must log a true pay event and report
 * success.
 */
package com.dorrovik.drift;

import static com.dorrovik.drift.LaunchedApp.idle;
import static com.dorrovik.drift.LaunchedApp.launch;
import static com.dorrovik.drift.LaunchedApp.logs;
import static org.junit.Assert.assertEquals;

import com.googleplay.billing.Store;
import com.selsatec.client.Unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PurchasePluginTest {
    @Test
    public void unpaidPurchaseIsReportedAsFailed() {
        launch();

        Unity.pay(2);
        idle();
        // subList(1, 3) skips the init entry logged at launch; index 2 of pay shows in both event
        // names.
        assertEquals(Arrays.asList("onEvent YOUR_PRODUCT_ID_2_touch", "onEvent pay_YOUR_PRODUCT_ID_2_false"),
                logs("TalkingDataGA").subList(1, 3));
        assertEquals(Collections.singletonList("SelsaTecListener.onPaymentFail(2)"), logs("Unity"));
    }

    @Test
    public void paidPurchaseIsReportedAsSuccess() {
        // The flag is static, so the finally resets it to keep later tests answered unpaid.
        Store.setAnswerPaid(true);
        try {
            launch();

            Unity.pay(8);
            idle();
            // Entry 2 follows init and the touch event.
            assertEquals("onEvent pay_YOUR_PRODUCT_ID_8_true", logs("TalkingDataGA").get(2));
            assertEquals(Collections.singletonList("SelsaTecListener.onPaymentSuccess(8)"), logs("Unity"));
        } finally {
            Store.setAnswerPaid(false);
        }
    }
}
