// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ads SDK; here it completes at once with no ad service behind it. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    static LoadAdError noService() {
        return new LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR, "No ad service here");
    }
}
