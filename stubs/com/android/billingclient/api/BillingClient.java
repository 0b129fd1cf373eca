// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
// A launched purchase flow ends with no purchase. Only a test's own call to addTestPurchase puts an
// owned product into it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The connection to the store. */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: makes the user own productId, not yet acknowledged. */
    public static void addTestPurchase(String productId) {
        owned.add(new Purchase(productId, "token-" + productId + "-" + owned.size()));
    }

    /** For tests only: the user owns nothing again. */
    public static void clearTestPurchases() {
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK synchronously, inside this call, unlike the library, which connects to the
        // Play service and calls back later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        // Every product asked about comes back as found, synchronously, while the library asks
        // Play and leaves out products it does not know.
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /** The user leaves the flow without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Lists every test purchase whatever type was asked for, since QueryPurchasesParams keeps
        // none; the library lists only that type.
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK),
                new ArrayList<>(owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ERROR));
    }
}
