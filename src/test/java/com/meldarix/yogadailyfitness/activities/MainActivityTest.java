/*
 * Starts MainActivity the way the launcher does and checks the first screen. HomeFragment fills
 * the fragment container, the toolbar shows the app name, and the drawer menu holds each of the
 * listed item ids.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fragments.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentStartsHomeWithToolbarAndDrawer() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.meldarix.yogadailyfitness", MainActivity.class.getName());
        // setup() runs create, start, post-create, resume and visible, so the fragment added at
        // start-up is expected to be in place when it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof HomeFragment);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // findItem gives null for an id that is not in the menu, so each assert catches a dropped
        // item.
        for (int id : new int[]{R.id.nav_total, R.id.nav_exercise, R.id.nav_alarm, R.id.nav_diet_plan,
                R.id.nav_removeads, R.id.setting, R.id.nav_rate, R.id.nav_feedback, R.id.drawer_priate_policy}) {
            assertNotNull(menu.findItem(id));
        }
    }
}
