/*
 * Checks the remove-ads purchase from MainActivity through BillingDataSource. A launched flow with
 * no purchase leaves everything as it was. An owned purchase found by refreshPurchases hides the
 * banner frame and the drawer item and stores the flag, and losing that purchase brings both back.
 * A flag stored before launch keeps the banner from ever being built. The purchase list on
 * BillingClient, the BillingDataSource singleton and AppSettings.adsRemoved are all static, so
 * each test starts from the reset in unpaid.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.navigation.NavigationView;
import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.manager.BillingDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import utils.AppSettings;

/** The remove-ads purchase and the banner, from MainActivity, over the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    public void unpaid() throws Exception {
        // Without this, purchases added by an earlier test stay in the static list and make every
        // new activity look paid.
        BillingClient.clearTestPurchases();
        // Clearing the private static instance makes getInstance build a fresh data source tied to
        // this test's activity, not one left over from a previous test.
        Field instance = BillingDataSource.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSettings.adsRemoved = false;
    }

    private static MenuItem removeAdsItem(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_removeads);
    }

    /**
     * Reads the same preference file and key the app writes, giving false when nothing was saved.
     */
    private static boolean storedFlag() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefRemoveAds", Context.MODE_PRIVATE)
                .getBoolean("purchase_removeads", false);
    }

    @Test
    public void launchedFlowWithoutPaymentChangesNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View frame = activity.findViewById(R.id.frame_adview);
        int before = frame.getVisibility();

        // Selecting the item only launches the purchase flow; with no test purchase added, the
        // checks below prove nothing is granted until a purchase is reported.
        activity.onNavigationItemSelected(removeAdsItem(activity));

        assertEquals(before, frame.getVisibility());
        assertTrue(removeAdsItem(activity).isVisible());
        assertFalse(AppSettings.adsRemoved);
        assertFalse(storedFlag());
    }

    @Test
    public void ownedPurchaseHidesAdsAndItsRemovalBringsThemBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View frame = activity.findViewById(R.id.frame_adview);

        BillingClient.addTestPurchase(BillingDataSource.PRODUCT_REMOVE_ADS);
        BillingDataSource.getInstance(activity).refreshPurchases();
        assertEquals(View.GONE, frame.getVisibility());
        assertFalse(removeAdsItem(activity).isVisible());
        assertTrue(AppSettings.adsRemoved);
        assertTrue(storedFlag());

        // Refreshing against an empty purchase list is how a lost purchase shows up, so the state
        // must revert rather than stay as it was.
        BillingClient.clearTestPurchases();
        BillingDataSource.getInstance(activity).refreshPurchases();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertTrue(removeAdsItem(activity).isVisible());
        assertFalse(AppSettings.adsRemoved);
        assertFalse(storedFlag());
    }

    @Test
    public void noBannerLoadsWhenAdsWereRemovedBefore() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefRemoveAds", Context.MODE_PRIVATE)
                .edit().putBoolean("purchase_removeads", true).commit();
        BillingClient.addTestPurchase(BillingDataSource.PRODUCT_REMOVE_ADS);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // adView is private, so reflection reads it; null means setup never created a banner, not
        // merely that one was hidden.
        Field adView = MainActivity.class.getDeclaredField("adView");
        adView.setAccessible(true);
        assertNull(adView.get(activity));
        assertTrue(AppSettings.adsRemoved);
        assertEquals(View.GONE, activity.findViewById(R.id.frame_adview).getVisibility());
        assertFalse(removeAdsItem(activity).isVisible());
    }
}
