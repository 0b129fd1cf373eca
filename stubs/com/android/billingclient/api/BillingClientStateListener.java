// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
