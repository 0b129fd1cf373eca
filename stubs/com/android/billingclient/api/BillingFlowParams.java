// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** The products a purchase flow offers. */
public class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The list is dropped in this stub; in the library it names the products the flow offers.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            public Builder setProductDetails(ProductDetails details) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
