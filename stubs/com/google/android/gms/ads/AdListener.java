// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
package com.google.android.gms.ads;

/** Told how a banner's load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
