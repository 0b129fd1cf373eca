/*
 * Opens the pose list from MainActivity and checks it has one row per catalog pose, forty in all,
 * with the last row titled from the catalog. Tapping a row opens YogaDetail at that index. Each
 * page must show the catalog pose's name in the action bar, its description, and the drawable
 * named at the same index of test_nameImage, and the previous and next buttons hide at the ends.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.Pose;
import data.PoseCatalog;
import fragments.Taps;

@RunWith(RobolectricTestRunner.class)
public class YogaDetailTest {

    @Test
    public void poseListOpensDetailThatPages() throws Exception {
        ListYogaPoses list = Taps.open(Taps.start().get(), R.id.btPoseInstructions, ListYogaPoses.class);
        ListView rows = list.findViewById(R.id.lvGyms);
        int n = PoseCatalog.poses.size();
        assertEquals(40, n);
        assertEquals(n, rows.getAdapter().getCount());
        // Asking the adapter for the last position builds that row directly, so the check does not
        // depend on which rows the list has laid out.
        TextView lastTitle = rows.getAdapter().getView(n - 1, null, rows).findViewById(R.id.tvTitle);
        assertEquals(PoseCatalog.poses.get(n - 1).title, lastTitle.getText().toString());

        YogaDetail detail = Taps.row(list, R.id.lvGyms, 1, YogaDetail.class);
        View previous = detail.findViewById(R.id.btPreviousPage);
        assertPage(detail, 1);
        previous.performClick();
        assertPage(detail, 0);
        assertEquals(View.GONE, previous.getVisibility());
        detail.findViewById(R.id.btNextPage).performClick();
        detail.findViewById(R.id.btNextPage).performClick();
        assertPage(detail, 2);
        assertEquals(View.VISIBLE, previous.getVisibility());

        // Opening the last row on its own checks the far end without dozens of next taps.
        YogaDetail last = Taps.row(list, R.id.lvGyms, n - 1, YogaDetail.class);
        assertPage(last, n - 1);
        assertEquals(View.GONE, last.findViewById(R.id.btNextPage).getVisibility());
    }

    private static void assertPage(YogaDetail detail, int index) {
        Pose pose = PoseCatalog.poses.get(index);
        assertEquals(pose.name, detail.getSupportActionBar().getTitle().toString());
        assertEquals(pose.description, ((TextView) detail.findViewById(R.id.tvDiscription)).getText().toString());
        String image = detail.getResources().getStringArray(R.array.test_nameImage)[index];
        // getIdentifier turns the array's name into a drawable id, and the shadow records which
        // resource id the shown drawable was loaded from, so the two ids must agree.
        assertEquals(detail.getResources().getIdentifier(image, "drawable", detail.getPackageName()),
                shadowOf(((ImageView) detail.findViewById(R.id.imgYoga)).getDrawable()).getCreatedFromResId());
    }
}
