/*
 * Drives MainActivity's back handling through three presses. With the drawer open, back closes it
 * and shows no dialog. With the drawer closed, back shows the rating dialog, whose rate button
 * dismisses it. After that, back shows a dialog with a yes button instead.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fragments.Taps;

@RunWith(RobolectricTestRunner.class)
public class BackPressTest {

    @Test
    public void backClosesDrawerThenAsksRatingUntilRatedThenExit() throws Exception {
        MainActivity main = Taps.start().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Idling one second lets the drawer's timed close work run before the slide is stepped by
        // hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the slide moves on draw passes, which no screen runs here
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.bt_rate));
        rating.findViewById(R.id.bt_rate).performClick();
        // Once rate has been tapped, the test expects the next back press to ask about exiting,
        // which the bt_yes view shows.
        assertFalse(rating.isShowing());
        main.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
    }
}
