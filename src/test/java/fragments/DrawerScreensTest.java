/*
 * Drives MainActivity through its navigation drawer, using Taps to start it and select items. One
 * test checks the fragment in fragment_container and the toolbar title for five drawer items. The
 * other follows buttons on the exercise and reminder screens to the activities they start.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.AlarmActivity;
import com.meldarix.yogadailyfitness.activities.ListYogaCustom;
import com.meldarix.yogadailyfitness.activities.ListYogaPoses;
import com.meldarix.yogadailyfitness.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Test
    public void drawerItemsShowTheirScreenAndTitle() throws Exception {
        MainActivity main = Taps.start().get();
        int[] items = {R.id.setting, R.id.nav_exercise, R.id.nav_alarm, R.id.nav_diet_plan, R.id.nav_total};
        Class<?>[] screens = {SettingsFragment.class, ExerciseFragment.class, ReminderFragment.class,
                DietPlanFragment.class, HomeFragment.class};
        int[] titles = {R.string.setting, R.string.app_name_exercise, R.string.app_name_reminder,
                R.string.diet_plan, R.string.app_name};
        // The three arrays are parallel: index i pairs a drawer item with its fragment class and
        // title string, so an added item needs an entry at the same index in all three.
        for (int i = 0; i < items.length; i++) {
            Taps.drawer(main, items[i]);
            assertEquals(screens[i], main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container).getClass());
            assertEquals(main.getString(titles[i]), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        }
    }

    @Test
    public void exerciseAndReminderEntriesOpenTheirLists() throws Exception {
        MainActivity main = Taps.start().get();
        Taps.drawer(main, R.id.nav_exercise);
        main.findViewById(R.id.btYogaExercises).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each check reads the intent from the click just before it.
        Intent timed = shadowOf(main).getNextStartedActivity();
        assertEquals(ListYogaPoses.class.getName(), timed.getComponent().getClassName());
        // The extra defaults to 0 here, so an intent without "yoga_poses" fails this check.
        assertEquals(22222, timed.getIntExtra("yoga_poses", 0));
        Taps.open(main, R.id.btYogaPlan, ListYogaCustom.class);
        Taps.drawer(main, R.id.nav_alarm);
        main.findViewById(R.id.btReminders).performClick();
        assertEquals(AlarmActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
