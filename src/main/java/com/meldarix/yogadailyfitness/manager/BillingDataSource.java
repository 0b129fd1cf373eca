package com.meldarix.yogadailyfitness.manager;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's one connection to the store: it knows the remove-ads product, starts its purchase
 * flow, and tells its listeners whether the user owns it.
 */
public class BillingDataSource implements PurchasesUpdatedListener {
    public static final String PRODUCT_REMOVE_ADS = "remove_ads";

    public interface PurchaseListener {
        void onPurchaseAcknowledged(String productId);

        void onPremiumActivated();

        void onPremiumDeactivated();
    }

    private static BillingDataSource instance;

    private final BillingClient billingClient;
    private final List<PurchaseListener> listeners = new ArrayList<>();
    private final List<ProductDetails> productDetails = new ArrayList<>();

    private BillingDataSource(Context context) {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public static synchronized BillingDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new BillingDataSource(context.getApplicationContext());
        }
        return instance;
    }

    public void addPurchaseListener(PurchaseListener listener) {
        listeners.add(listener);
    }

    public void removePurchaseListener(PurchaseListener listener) {
        listeners.remove(listener);
    }

    /** The remove-ads product, once the store has described it. */
    public List<ProductDetails> getProductDetails() {
        return productDetails;
    }

    public void launchBillingFlow(Activity activity, ProductDetails details) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .build();
        billingClient.launchBillingFlow(activity, params);
    }

    /** Asks the store what the user owns: remove-ads owned activates premium, else deactivates. */
    public void refreshPurchases() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    for (Purchase purchase : purchases) {
                        if (ownsRemoveAds(purchase)) {
                            handlePurchase(purchase);
                            return;
                        }
                    }
                    for (PurchaseListener listener : new ArrayList<>(listeners)) {
                        listener.onPremiumDeactivated();
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (ownsRemoveAds(purchase)) {
                handlePurchase(purchase);
            }
        }
    }

    private void queryProductDetails() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_REMOVE_ADS)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                (result, details) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        productDetails.clear();
                        productDetails.addAll(details);
                    }
                });
    }

    private static boolean ownsRemoveAds(Purchase purchase) {
        return purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && purchase.getProducts().contains(PRODUCT_REMOVE_ADS);
    }

    /** A new purchase is acknowledged first; one acknowledged before just activates premium. */
    private void handlePurchase(Purchase purchase) {
        if (purchase.isAcknowledged()) {
            for (PurchaseListener listener : new ArrayList<>(listeners)) {
                listener.onPremiumActivated();
            }
            return;
        }
        billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                result -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (PurchaseListener listener : new ArrayList<>(listeners)) {
                            listener.onPurchaseAcknowledged(PRODUCT_REMOVE_ADS);
                        }
                    }
                });
    }
}
