// Stand-in for Play Billing 3 (answers unpaid): a purchase; none is ever owned here.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku, purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    /**
     * Takes its fields directly, unlike Play Billing, where a Purchase is built from the purchase
     * JSON and a signature.
     */
    public Purchase(String sku, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        public PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
