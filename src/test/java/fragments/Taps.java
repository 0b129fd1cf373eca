/*
 * Helpers for the screen tests. start builds MainActivity and waits for its pose catalog, drawer
 * selects a menu item and runs queued main-thread work, and open, row and next check the intent a
 * click produced and build the activity it names.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import data.PoseCatalog;

/** A user's way through the app for the screen tests: start, drawer, taps. */
public final class Taps {

    /** Starts MainActivity and waits until its thread has loaded the poses and diet plans. */
    public static ActivityController<MainActivity> start() throws InterruptedException {
        // Emptying the shared static list first lets the wait below tell when this start has
        // filled it, rather than an earlier test.
        PoseCatalog.poses = new ArrayList<>();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls every 20 ms for at most 500 tries, about 10 seconds. If the list is still empty,
        // the activity is returned anyway with no error from here.
        for (int i = 0; i < 500 && PoseCatalog.poses.isEmpty(); i++) {
            Thread.sleep(20);
        }
        return main;
    }

    public static void drawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        // Idling the main looper runs the fragment transaction and other posted work, so callers
        // can read the new fragment and toolbar at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and starts the activity the click asked for. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return next(from, type);
    }

    /** Taps a list row and starts the activity the tap asked for. */
    public static <T extends Activity> T row(Activity from, int listId, int position, Class<T> type) {
        ((ListView) from.findViewById(listId)).performItemClick(null, position, 0);
        return next(from, type);
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the intent names type. The same intent is then given to the new activity,
        // so its extras reach it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
