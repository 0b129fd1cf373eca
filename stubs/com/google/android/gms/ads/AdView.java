// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
// No ad service exists here: every load ends in onAdFailedToLoad and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner ad view, inflatable from layouts. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // The failure is reported inside this call, while the SDK reports a load's outcome later.
        if (adListener != null) {
            adListener.onAdFailedToLoad(MobileAds.noService());
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
