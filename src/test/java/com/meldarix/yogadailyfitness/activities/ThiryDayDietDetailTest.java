/*
 * Opens the thirty-day diet list from MainActivity's drawer and taps day 2, then checks that
 * ThiryDayDietDetail shows that day's five meals. Ticking the checkbox must switch to the
 * vegetarian plan, and reopening the same day must keep that choice. After going back and pausing
 * and resuming MainActivity, the list marks row 2 as last viewed and leaves row 0 unmarked.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import fragments.Taps;
import utils.AppSettings;
import utils.DietDay;

@RunWith(RobolectricTestRunner.class)
public class ThiryDayDietDetailTest {

    @Test
    public void dayShowsMealsKeepsVegetarianChoiceAndIsMarkedAfterBack() throws Exception {
        ActivityController<MainActivity> controller = Taps.start();
        MainActivity main = controller.get();
        Taps.drawer(main, R.id.nav_diet_plan);
        ListView days = main.findViewById(R.id.lvDietDays);
        assertEquals(30, days.getAdapter().getCount());
        ThiryDayDietDetail day = Taps.row(main, R.id.lvDietDays, 2, ThiryDayDietDetail.class);
        assertMeals(day, AppSettings.dietList.get(2));
        day.findViewById(R.id.checkboxVegetarian).performClick();
        assertMeals(day, AppSettings.dietVegaList.get(2));

        // A second detail screen for the same row must open already ticked, so the vegetarian
        // choice is saved outside the first activity.
        ThiryDayDietDetail again = Taps.row(main, R.id.lvDietDays, 2, ThiryDayDietDetail.class);
        assertTrue(((CheckBox) again.findViewById(R.id.checkboxVegetarian)).isChecked());
        assertMeals(again, AppSettings.dietVegaList.get(2));
        again.onBackPressed();
        // The pause and resume cycle gives MainActivity its chance to refresh the last-viewed mark
        // before rows are rebuilt.
        controller.pause().resume();
        assertEquals(View.VISIBLE, mark(days, 2));
        assertEquals(View.GONE, mark(days, 0));
    }

    private static int mark(ListView days, int position) {
        // Building a fresh row view through the adapter reads its current data, whatever the
        // ListView has already laid out.
        return days.getAdapter().getView(position, null, days).findViewById(R.id.tvLastViewed).getVisibility();
    }

    private static void assertMeals(ThiryDayDietDetail day, DietDay plan) {
        int[] views = {R.id.tvBreakFast, R.id.tvSecondBreakFast, R.id.tvLunch, R.id.tvAfternoonSnack, R.id.tvDinner};
        List<List<String>> meals = List.of(plan.getBreakfast(), plan.getSecondBreakfast(), plan.getLunch(),
                plan.getSnack(), plan.getDinner());
        for (int i = 0; i < views.length; i++) {
            assertTrue(meals.get(i).size() > 0);
            // Each meal list becomes one dash per line, so ["Oats", "Tea"] must read "- Oats\n-
            // Tea". The size check above stops an empty list from passing as a bare "- ".
            assertEquals("- " + String.join("\n- ", meals.get(i)),
                    ((TextView) day.findViewById(views[i])).getText().toString());
        }
    }
}
