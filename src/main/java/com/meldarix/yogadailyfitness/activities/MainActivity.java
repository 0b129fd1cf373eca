/*
 * Hosts the navigation drawer, swaps fragments into a single container and owns the remove-ads
 * state. onCreate starts loading diet lists and the pose catalog on a background thread, shows the
 * home fragment, wires up the drawer, checks a remote status document, reads the voice settings
 * and registers with the billing source. It loads a banner unless the stored purchase flag says
 * ads are removed. Purchase callbacks store that flag both in preferences and in the static
 * AppSettings.adsRemoved, which other screens read, and then show or hide the banner and the
 * remove-ads menu item.
 */
package com.meldarix.yogadailyfitness.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.manager.BillingDataSource;

import prefs.PreferenceHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;

import org.json.JSONObject;

import data.PoseCatalog;
import data.PoseDataLoader;

import fragments.DietPlanFragment;
import fragments.ExerciseFragment;
import fragments.HomeFragment;
import fragments.ReminderFragment;
import fragments.SettingsFragment;

import ads.AdHelper;

import utils.AppSettings;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private AdRequest adRequest;
    private AdView adView;
    private BillingDataSource billingSource;
    private AdHelper interstitialAd = null;
    /**
     * An acknowledged purchase or an activated premium removes ads: the flag is persisted and the
     * banner and menu item are hidden. Deactivation reverses both steps. The listener is added in
     * onCreate and removed in onDestroy.
     */
    private final BillingDataSource.PurchaseListener purchaseListener = new BillingDataSource.PurchaseListener() {
        @Override
        public void onPurchaseAcknowledged(String str) {
            Log.e("BillingDataSource", "ActivityGoPremium acknowledgedPurchase productId:" + str + " showads :" + false);
            MainActivity.this.setAdsRemoved(true);
            MainActivity.this.updateAdVisibility(false);
        }

        @Override
        public void onPremiumActivated() {
            MainActivity.this.setAdsRemoved(true);
            MainActivity.this.updateAdVisibility(false);
        }

        @Override
        public void onPremiumDeactivated() {
            MainActivity.this.setAdsRemoved(false);
            MainActivity.this.updateAdVisibility(true);
        }
    };

    /**
     * The blocking HTTP call runs on a new thread because Android forbids network access on the
     * main thread. The JSON must contain the string fields app_state and app_new. Only when
     * app_state equals suspended, ignoring case, is showUpdateDialog posted to the UI thread with
     * app_new. Any network or parsing failure, including a missing field, is caught and printed,
     * and startup carries on.
     */
    private void checkAppStatus() {
        final OkHttpClient httpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("https://raw.githubusercontent.com/sample-dev/demo/master/yoga_app_status.json")
                .build();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonData = httpClient.newCall(request).execute().body().string();
                    JSONObject json = new JSONObject(jsonData);
                    final String state = json.getString("app_state");
                    final String newVersion = json.getString("app_new");

                    if (state.equalsIgnoreCase("suspended")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (state.equalsIgnoreCase("suspended")) {
                                    showUpdateDialog(newVersion);
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The flag is written to preferences first and then to the static field, so the in-memory
     * value other activities read matches what hasRemovedAds will load on the next launch.
     */
    private void setAdsRemoved(boolean removed) {
        saveRemoveAdsPurchase(removed);
        AppSettings.adsRemoved = removed;
    }

    /**
     * Both helpers open the same MyPrefRemoveAds file in private mode (0), where the
     * purchase_removeads flag is stored.
     */
    private SharedPreferences.Editor getRemoveAdsEditor() {
        return getApplicationContext().getSharedPreferences("MyPrefRemoveAds", 0).edit();
    }

    private SharedPreferences getRemoveAdsPrefs() {
        return getApplicationContext().getSharedPreferences("MyPrefRemoveAds", 0);
    }

    /**
     * This defaults to false, so ads show on a fresh install until a purchase has been recorded.
     */
    private boolean hasRemovedAds() {
        return getRemoveAdsPrefs().getBoolean("purchase_removeads", false);
    }

    private void setRemoveAdsMenuVisible(boolean visible) {
        this.navigationView.getMenu().findItem(R.id.nav_removeads).setVisible(visible);
    }

    private void saveRemoveAdsPurchase(boolean purchased) {
        // commit writes synchronously, so the flag is on disk before the caller changes any
        // visibility.
        getRemoveAdsEditor().putBoolean("purchase_removeads", purchased).commit();
    }

    /**
     * Runs on the thread started in onCreate. It replaces the static diet lists, then opens the
     * pose loader, prepares it, reads every pose into PoseCatalog.poses and closes it, in that
     * order. Screens that read PoseCatalog, such as ListYogaPoses, can be opened before this
     * finishes.
     */
    public void initAppData() {

        AppSettings.dietList = new ArrayList<>();
        AppSettings.dietVegaList = new ArrayList<>();
        AppSettings.dietVegaList = AppSettings.loadDietList(this, "diet_vega");
        AppSettings.dietList = AppSettings.loadDietList(this, "diet");

        PoseDataLoader poseDataLoader = new PoseDataLoader(this);
        poseDataLoader.open();
        poseDataLoader.prepare();
        PoseCatalog.poses = poseDataLoader.readPoses();
        poseDataLoader.close();
    }

    /**
     * Passes the first entry of the billing source's product details list, so that list must
     * already hold at least one product when the remove-ads item is tapped. Nothing happens while
     * billingSource is still null.
     */
    public void launchPurchaseFlow() {
        BillingDataSource billingDataSource = this.billingSource;
        if (billingDataSource != null) {
            billingDataSource.launchBillingFlow(this, (com.android.billingclient.api.ProductDetails) billingDataSource.getProductDetails().get(0));
        }
    }


    /**
     * Shows or hides both the frame and the banner and keeps the remove-ads menu item in step, so
     * the item is visible exactly while ads are shown. Unlike setAdContainerVisible, it does not
     * check AppSettings.adsRemoved, so the caller must pass the correct value.
     */
    public void updateAdVisibility(boolean show) {
        View adFrame = findViewById(R.id.frame_adview);
        if (show) {
            if (adFrame != null) {
                adFrame.setVisibility(View.VISIBLE);
            }
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
        } else {
            if (adFrame != null) {
                adFrame.setVisibility(View.GONE);
            }
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        }
        setRemoveAdsMenuVisible(show);
    }


    /**
     * Screen items create a fresh fragment and set the title. The action items (remove ads, rate,
     * feedback, privacy policy) leave fragment null, so the current screen stays in place. The
     * drawer is closed and true is returned for every item, marking each selection as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = null;

        if (itemId == R.id.nav_total) {
            fragment = new HomeFragment();
            setTitle(getResources().getString(R.string.app_name));
        } else if (itemId == R.id.nav_exercise) {
            fragment = new ExerciseFragment();
            setTitle(getResources().getString(R.string.app_name_exercise));
        } else if (itemId == R.id.nav_alarm) {
            fragment = new ReminderFragment();
            setTitle(getResources().getString(R.string.app_name_reminder));
        } else if (itemId == R.id.nav_diet_plan) {
            fragment = new DietPlanFragment();
            setTitle(getResources().getString(R.string.diet_plan));
        } else if (itemId == R.id.nav_removeads) {
            launchPurchaseFlow();
        } else if (itemId == R.id.setting) {
            fragment = new SettingsFragment();
            setTitle(getResources().getString(R.string.setting));
        } else if (itemId == R.id.nav_rate) {
            // The rating is marked as done before the store page opens, so later back presses show
            // the exit dialog instead of the rating prompt.
            setPreferenceFlag("rating_dialog", true);
            AppSettings.rateApp(this);
            Toast.makeText(this, getResources().getString(R.string.thank_for_your_review), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.nav_feedback) {
            AppSettings.sendFeedback(this);
        } else if (itemId == R.id.drawer_priate_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        // Chỉ hiển thị fragment nếu không phải là null
        if (fragment != null) {
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }

        // Đóng drawer
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Looks up the banner, requests an ad and animates the frame in only after the ad has loaded.
     * This is called only when the stored flag says ads have not been removed.
     */
    public void loadBannerAd() {
        this.adView = findViewById(R.id.adView_mainActivity);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout frameLayout = MainActivity.this.findViewById(R.id.frame_adview);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(MainActivity.this.adView.getContext()));
            }
        });
        this.adView.loadAd(this.adRequest);
    }

    /**
     * Reads from a separate file, MyPrefsAniatoExitYoga. A missing key gives false, which is how a
     * user who has never rated is detected.
     */
    public Boolean getPreferenceFlag(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsAniatoExitYoga", MODE_PRIVATE);
        if (sharedPreferences != null) {
            return Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        }
        return false;
    }

    /**
     * commit writes the flag synchronously, so the next onBackPressed already sees it.
     */
    public void setPreferenceFlag(String key, Boolean value) {
        SharedPreferences.Editor edit = getSharedPreferences("MyPrefsAniatoExitYoga", MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }


    /**
     * The drawer toggle calls this: opening the drawer hides the frame and banner, and closing it
     * shows them again unless ads are removed. When adView is null, the frame's visibility still
     * changes and only the banner step is skipped.
     */
    public void setAdContainerVisible(boolean visible) {
        int visibility;
        View adBanner;
        if (visible) {
            if (AppSettings.adsRemoved) {
                return;
            }
            View adFrame = findViewById(R.id.frame_adview);
            visibility = View.VISIBLE;
            if (adFrame != null) {
                adFrame.setVisibility(View.VISIBLE);
            }
            adBanner = this.adView;
            if (adBanner == null) {
                return;
            }
        } else {
            View adFrame = findViewById(R.id.frame_adview);
            visibility = View.GONE;
            if (adFrame != null) {
                adFrame.setVisibility(View.GONE);
            }
            adBanner = this.adView;
            if (adBanner == null) {
                return;
            }
        }
        adBanner.setVisibility(visibility);
    }

    /**
     * Yes finishes the activity and No only closes the dialog. The isFinishing check avoids
     * showing a dialog for an activity that is already closing.
     */
    public void showExitDialog() {
        String message = getResources().getString(R.string.exit_confirmation);
        final Dialog dialog = new Dialog(this);
        // Requested before setContentView, as the window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(message);
        TextView yesButton = dialog.findViewById(R.id.bt_yes);
        TextView noButton = dialog.findViewById(R.id.bt_no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Rate sets the rating flag, closes the dialog and opens the store page. Exit finishes the
     * activity without setting the flag, so the prompt appears again the next time the user backs
     * out.
     */
    public void showRatingDialog() {
        String message = getResources().getString(R.string.rating_confirmation);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialog);
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(message);
        TextView rateButton = dialog.findViewById(R.id.bt_rate);
        TextView exitButton = dialog.findViewById(R.id.bt_exit);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.setPreferenceFlag("rating_dialog", true);
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
                AppSettings.rateApp(MainActivity.this);
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.finish();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Back presses and outside touches cannot dismiss this dialog, so the user must pick a button,
     * and both buttons finish the activity. Update first opens the market details page for idNew,
     * the app_new value from the status document.
     */
    public void showUpdateDialog(final String idNew) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_dialog);

        TextView bt = dialog.findViewById(R.id.btUpdate);
        TextView btQuit = dialog.findViewById(R.id.btQuit);

        bt.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + idNew));
                startActivity(i);
                finish();
            }
        });

        btQuit.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }



    /**
     * Back handling has three stages: an open drawer is closed first; otherwise the rating dialog
     * appears until the rating flag is set; after that, the exit dialog appears. Finishing happens
     * only through the dialog buttons.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!getPreferenceFlag("rating_dialog").booleanValue()) {
            showRatingDialog();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Data loading starts on a plain thread before the layout is set, so it overlaps with UI
        // setup; nothing in onCreate waits for it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                MainActivity.this.initAppData();
            }
        }.start();
        setContentView(R.layout.activity_main);

        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Home is shown first; later drawer selections replace it in the same container.
        transaction.replace(R.id.fragment_container, homeFragment);
        transaction.commit();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The completion callback is empty, and the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle hides the ad area while the drawer is open and restores it when the drawer
        // closes; syncState aligns the toolbar icon with the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View view) {
                MainActivity.this.setAdContainerVisible(false);
            }

            @Override
            public void onDrawerClosed(View view) {
                MainActivity.this.setAdContainerVisible(true);
            }
        };
        this.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing null turns off tinting, so menu icons keep their own colors.
        this.navigationView.setItemIconTintList(null);

        checkAppStatus();

        // Each voice setting defaults to false when its key is missing, and the static fields keep
        // their previous values if no preferences are returned.
        SharedPreferences sharedPreferences = PreferenceHelper.get(this);
        if (sharedPreferences != null) {
            AppSettings.ttsExerciseVoice = sharedPreferences.getBoolean("tts_exercise_voice", false);
            AppSettings.ttsCountdownVoice = sharedPreferences.getBoolean("tts_countdown_voice", false);
            AppSettings.ttsWhistleVoice = sharedPreferences.getBoolean("tts_whistle_voice", false);
        }
        BillingDataSource instance = BillingDataSource.getInstance(this);
        this.billingSource = instance;
        instance.addPurchaseListener(this.purchaseListener);
        // The stored flag decides the banner at startup. The billing source can change it later
        // through purchaseListener, and onResume asks the source to refresh purchases each time
        // the activity comes back to the foreground.
        boolean hasRemovedAds = hasRemovedAds();
        AppSettings.adsRemoved = hasRemovedAds;
        if (!hasRemovedAds) {
            loadBannerAd();
        }
        // This shared interstitial helper is released in onDestroy.
        this.interstitialAd = AdHelper.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingDataSource billingDataSource = this.billingSource;
        if (billingDataSource != null) {
            // Removing the listener pairs with the addPurchaseListener call in onCreate, so
            // purchase callbacks stop reaching this activity after it is destroyed.
            billingDataSource.removePurchaseListener(this.purchaseListener);
        }
        AdHelper.release();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        BillingDataSource billingDataSource = this.billingSource;
        if (billingDataSource != null) {
            billingDataSource.refreshPurchases();
        }
    }
}
