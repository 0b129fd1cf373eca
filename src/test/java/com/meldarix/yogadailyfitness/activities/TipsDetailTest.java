/*
 * Opens the tips list from MainActivity, checks it holds twelve rows, and taps row 1 to open
 * TipsDetail. The test then pages with the previous and next buttons. Each page must show the
 * title and detail found at the same index of the two tip string arrays, and a button hides once
 * its end is reached.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fragments.Taps;

@RunWith(RobolectricTestRunner.class)
public class TipsDetailTest {

    @Test
    public void tipsListOpensTheTappedTipAndPages() throws Exception {
        ListOtherItem list = Taps.open(Taps.start().get(), R.id.btYogaTips, ListOtherItem.class);
        assertEquals(12, ((ListView) list.findViewById(R.id.lvGyms)).getAdapter().getCount());
        TipsDetail tip = Taps.row(list, R.id.lvGyms, 1, TipsDetail.class);
        View previous = tip.findViewById(R.id.btPreviousPage);
        View next = tip.findViewById(R.id.btNextPage);
        assertTip(tip, 1);
        previous.performClick();
        assertTip(tip, 0);
        assertEquals(View.GONE, previous.getVisibility());
        // Eleven forward taps from index 0 reach index 11, the last of twelve, so next must be
        // gone there while previous shows again.
        for (int i = 0; i < 11; i++) {
            next.performClick();
        }
        assertTip(tip, 11);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
    }

    private static void assertTip(TipsDetail tip, int index) {
        assertEquals(tip.getResources().getStringArray(R.array.list_tips_title)[index],
                ((TextView) tip.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(tip.getResources().getStringArray(R.array.list_tips_detail)[index],
                ((TextView) tip.findViewById(R.id.tvDiscription)).getText().toString());
    }
}
