package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.meldarix.yogadailyfitness.R;

import utils.AppSettings;

/**
 * One interstitial ad for a screen: loaded when the helper is made, shown only once it has loaded
 * and while ads are not removed.
 */
public class AdHelper {
    private static AdHelper instance;

    private final Context context;
    private InterstitialAd interstitialAd;
    private boolean pending = false;

    public AdHelper(Activity activity) {
        this((Context) activity);
    }

    private AdHelper(Context context) {
        this.context = context;
        load();
    }

    /** The helper MainActivity shares; release drops it. */
    public static AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context);
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }

    private void load() {
        if (AppSettings.adsRemoved) {
            return;
        }
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        if (pending) {
                            pending = false;
                            showAd();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    /** Shows the loaded ad, then loads the next one. Without a loaded ad it does nothing. */
    public void showAd() {
        if (AppSettings.adsRemoved || interstitialAd == null || !(context instanceof Activity)) {
            return;
        }
        interstitialAd.show((Activity) context);
        interstitialAd = null;
        load();
    }

    /** Shows the ad now if it has loaded, else as soon as it loads. */
    public void showPendingAd() {
        if (interstitialAd != null) {
            showAd();
        } else {
            pending = true;
        }
    }
}
