// Stand-in for the Play billing library, which no registry here serves: just the members this app
// calls. No store exists here: it answers unpaid.
package com.android.billingclient.api;

/** The outcome of a billing call. */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
