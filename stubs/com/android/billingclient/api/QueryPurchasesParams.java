// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

/** Which kind of owned products to list. */
public class QueryPurchasesParams {
    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Ignored in this stub; the library lists only purchases of this type.
         */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
