package calvorio.hcmute.toeicexams2020.Utils;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Keeps one BillingClient. It is rebuilt when asked for with another listener, so a recreated
 * MainActivity gets a client that reports purchases to it and not to the old one.
 */
public class BillingClientSetup {
    private static BillingClient instance;
    private static PurchasesUpdatedListener instanceListener;

    public static BillingClient getInstance(Context context, PurchasesUpdatedListener listener) {
        if (instance == null || instanceListener != listener) {
            instance = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
            instanceListener = listener;
        }
        return instance;
    }
}
