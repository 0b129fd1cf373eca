// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
// No ad service exists here: every load ends in onAdFailedToLoad, so no interstitial is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Fails inside the call, before load returns, whereas the real SDK reports later and
        // asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR,
                "No ad service here"));
    }

    public abstract void show(Activity activity);
}
