// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A product the user owns. */
public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        // Always PURCHASED here, while the library can also report a pending purchase.
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
