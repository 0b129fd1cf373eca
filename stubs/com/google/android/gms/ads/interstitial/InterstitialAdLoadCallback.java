// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told how an interstitial's load ended. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
