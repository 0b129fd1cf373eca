// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

/** The purchase to acknowledge, by its token. */
public class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
