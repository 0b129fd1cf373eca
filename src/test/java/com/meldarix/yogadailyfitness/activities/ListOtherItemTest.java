/*
 * Opens the video list from the home screen and checks that it has 30 rows. Online, tapping a row
 * starts an ACTION_VIEW intent for that row's link. With no active network, the same tap starts
 * nothing and shows a dialog with a try button.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fragments.Taps;

@RunWith(RobolectricTestRunner.class)
public class ListOtherItemTest {

    @Test
    public void videoRowOpensItsLinkOnlineAndTheDialogOffline() throws Exception {
        ListOtherItem list = Taps.open(Taps.start().get(), R.id.btYogaVideos, ListOtherItem.class);
        ListView rows = list.findViewById(R.id.lvGyms);
        assertEquals(30, rows.getAdapter().getCount());
        // Position 4 is the fifth row, and the expected link belongs to it; a null view is enough
        // for the click.
        rows.performItemClick(null, 4, 0);
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://youtu.be/mHb71QonmXo", video.getDataString());

        // Clearing the active network info is how the shadow reports offline, and it stays cleared
        // for the rest of the test.
        shadowOf(list.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        rows.performItemClick(null, 5, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btTry));
    }
}
