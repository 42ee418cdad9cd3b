/* Stand-in for the Play billing library's SkuDetails: the product id that a purchase flow buys. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
