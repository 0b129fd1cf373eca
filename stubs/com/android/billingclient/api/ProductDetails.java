// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

/** A product that the store sells. */
public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
