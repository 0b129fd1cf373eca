// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
// No ad service exists here, so no ad ever loads.
package com.google.android.gms.ads;

/** A request for one ad. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
