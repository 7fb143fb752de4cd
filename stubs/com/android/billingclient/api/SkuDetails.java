// Stand-in for Play Billing 3 (answers unpaid): a product on sale, known by its id only.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
