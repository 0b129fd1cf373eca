/*
 * Drives MainActivity's drawer under Robolectric and checks the two outward actions it offers. The
 * rate item starts a view intent on the app's store page, shows a thanks toast and sets the stored
 * "rating_dialog" flag. The feedback item starts a chooser wrapping a mailto send. Both intents
 * are read back from the activity's shadow in the order they were started.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fragments.Taps;

@RunWith(RobolectricTestRunner.class)
public class RateFeedbackTest {

    @Test
    public void rateOpensStoreAndSetsFlagFeedbackStartsMail() throws Exception {
        MainActivity main = Taps.start().get();
        Taps.drawer(main, R.id.nav_rate);
        // getNextStartedActivity takes the oldest recorded start, so this must run before the
        // feedback tap records the chooser.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.meldarix.yogadailyfitness", store.getDataString());
        assertEquals(main.getString(R.string.thank_for_your_review), ShadowToast.getTextOfLatestToast());
        assertTrue(main.getPreferenceFlag("rating_dialog"));

        Taps.drawer(main, R.id.nav_feedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent as EXTRA_INTENT, so the mail action and scheme are
        // checked on the inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
