/*
 * Checks AppSettings.loadDietList on the app's diet data. The regular and vegetarian plans must
 * each give 30 days, and day one of the regular plan must list the expected items for its five
 * meals. A name with nothing behind it must give an empty list.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void dietPlanHasThirtyDaysOfFiveMeals() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<DietDay> days = AppSettings.loadDietList(context, "diet");
        assertEquals(30, days.size());

        DietDay first = days.get(0);
        // Each meal is compared as an ordered list, so both the items and their order must match.
        assertEquals(Arrays.asList("Oatmeal with banana", "Green tea"), first.getBreakfast());
        assertEquals(Arrays.asList("Orange"), first.getSecondBreakfast());
        assertEquals(Arrays.asList("Grilled chicken breast", "Brown rice", "Steamed broccoli"),
                first.getLunch());
        assertEquals(Arrays.asList("Apple"), first.getSnack());
        assertEquals(Arrays.asList("Baked trout", "Steamed green beans"), first.getDinner());
    }

    @Test
    public void vegetarianPlanHasThirtyDays() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(30, AppSettings.loadDietList(context, "diet_vega").size());
    }

    @Test
    public void missingAssetGivesAnEmptyPlan() {
        Context context = RuntimeEnvironment.getApplication();
        // The call must return a list, not null or an exception, for a name with no data behind
        // it.
        assertTrue(AppSettings.loadDietList(context, "no_such_diet").isEmpty());
    }
}
