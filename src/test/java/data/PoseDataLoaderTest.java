/*
 * Checks, with Robolectric, that PoseDataLoader builds the pose list from the app's resources. The
 * tests expect one pose per test_nameImage entry with Tadasana first, the same result when loading
 * runs twice on one context, and a pose for every name the eight routine arrays use.
 */
package data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.meldarix.yogadailyfitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PoseDataLoaderTest {

    /**
     * Calls the loader in the order open, prepare, readPoses, close, and returns what readPoses
     * gave. Each call builds a fresh loader on the given context.
     */
    private static ArrayList<Pose> load(Context context) {
        PoseDataLoader loader = new PoseDataLoader(context);
        loader.open();
        loader.prepare();
        ArrayList<Pose> poses = loader.readPoses();
        loader.close();
        return poses;
    }

    @Test
    public void firstRunFillsTheWholeCatalogAndASecondRunAddsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected count is the length of the test_nameImage array, so the test follows that
        // resource rather than a fixed number.
        int images = context.getResources().getStringArray(R.array.test_nameImage).length;

        ArrayList<Pose> first = load(context);
        assertEquals(images, first.size());
        assertEquals("Tadasana", first.get(0).title);
        assertEquals("Mountain Pose", first.get(0).name);

        // A second load on the same context must give the same count and the same name and
        // description at each index, so a repeated prepare neither adds nor reorders poses.
        ArrayList<Pose> second = load(context);
        assertEquals(images, second.size());
        for (int i = 0; i < images; i++) {
            assertEquals(first.get(i).name, second.get(i).name);
            assertEquals(first.get(i).description, second.get(i).description);
        }
    }

    @Test
    public void everyRoutineNameIsACatalogPose() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> names = new ArrayList<>();
        for (Pose pose : load(context)) {
            names.add(pose.name);
        }
        int[] routines = {R.array.list_yoga1, R.array.list_yoga2, R.array.list_yoga3,
                R.array.list_yoga4, R.array.list_yoga5, R.array.list_yoga6, R.array.list_yoga7,
                R.array.list_yoga8};
        for (int routine : routines) {
            for (String name : context.getResources().getStringArray(routine)) {
                // The name is the failure message, so a routine entry missing from the catalog is
                // named in the report.
                assertEquals(name, true, names.contains(name));
            }
        }
    }
}
