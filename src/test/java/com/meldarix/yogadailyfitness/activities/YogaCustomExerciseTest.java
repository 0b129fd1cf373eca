/*
 * Runs a custom plan end to end under Robolectric. The third plan in ListYogaCustom opens
 * ListPrepareWorkout, whose edited pose seconds go into the time_array extra that starts
 * YogaCustomExercise. The main looper is advanced in whole seconds so rest and work phases run by
 * themselves until CompleteCustomYoga is started. A second test checks that destroying the screen
 * releases every media player and shuts down speech, and pose data and voice settings come from
 * YogaExerciseTest.prepareWorkout before each test.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

import data.PoseCatalog;
import utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class YogaCustomExerciseTest {

    @Before
    public void setUp() {
        YogaExerciseTest.prepareWorkout();
    }

    /** Taps the third plan and sets the first pose's seconds in ListPrepareWorkout to time. */
    private Intent prepare(String time) {
        ListYogaCustom plans = Robolectric.buildActivity(ListYogaCustom.class).setup().get();
        ((ListView) plans.findViewById(R.id.lvGyms)).performItemClick(null, 2, 2);
        // The prepare screen is built from the intent the plan tap recorded, so it receives
        // exactly the extras that tap sent.
        ListPrepareWorkout prepare = Robolectric.buildActivity(ListPrepareWorkout.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        ListView rows = prepare.findViewById(R.id.lvExercise);
        ((EditText) rows.getChildAt(1).findViewById(R.id.etPoseTime)).setText(time);
        prepare.findViewById(R.id.btn_start).performClick();
        return shadowOf(prepare).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        // idleFor runs every main-looper task due within that span, so timer callbacks fire as if
        // that many seconds had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(YogaCustomExercise ex, int id) {
        return ((TextView) ex.findViewById(id)).getText().toString();
    }

    @Test
    public void editedSecondsRunRestAndWorkByThemselvesToComplete() {
        Intent intent = prepare("12");
        assertArrayEquals(new int[]{30, 12, 30, 30, 30}, intent.getIntArrayExtra("time_array"));
        assertEquals(2, intent.getIntExtra("id_position_exercise", -1));
        YogaCustomExercise ex = Robolectric.buildActivity(YogaCustomExercise.class, intent)
                .setup().get();
        String[] names = ex.getResources().getStringArray(R.array.list_yoga3);
        assertEquals(names[0], text(ex, R.id.tvNextPose));
        // At 11 seconds the first rest is over, and the work view shows the full 30 for the first
        // pose.
        idle(11);
        assertEquals(View.VISIBLE, ex.findViewById(R.id.mWorkStartView).getVisibility());
        assertEquals("30", text(ex, R.id.tvTimer_work_start));
        int i = 0;
        while (!PoseCatalog.poses.get(i).name.equals(names[0])) i++;
        assertEquals(PoseCatalog.poses.get(i).description, text(ex, R.id.tvDiscription));
        idle(30);
        assertEquals(View.VISIBLE, ex.findViewById(R.id.mRestTimeView).getVisibility());
        assertEquals(names[1], text(ex, R.id.tvNextPose));
        // The waits take 41 seconds for each 30-second pose and 23 for the 12-second one: 41, then
        // 10 + 13, then three times 41, which is 187 in all. One second short of that total
        // nothing has started, and the next second starts the completion screen, so the timing is
        // pinned to the second.
        idle(10 + 13 + 3 * 41);
        assertNull(shadowOf(ex).getNextStartedActivity());
        idle(1);
        Intent done = shadowOf(ex).getNextStartedActivity();
        assertEquals(CompleteCustomYoga.class.getName(), done.getComponent().getClassName());
        CompleteCustomYoga complete = Robolectric.buildActivity(CompleteCustomYoga.class, done)
                .setup().get();
        complete.findViewById(R.id.fabDone).performClick();
        assertTrue(complete.isFinishing());
    }

    @Test
    public void leavingReleasesEveryPlayerAndTheSpeechEngine() {
        List<ShadowMediaPlayer> players = YogaExerciseTest.trackPlayers();
        // Countdown speech is switched on here so that a TextToSpeech instance exists by the 13th
        // second and its shutdown can be checked.
        AppSettings.ttsCountdownVoice = true;
        ActivityController<YogaCustomExercise> controller =
                Robolectric.buildActivity(YogaCustomExercise.class, prepare("12")).setup();
        idle(13);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.destroy();
        assertTrue(tts.isShutdown());
        YogaExerciseTest.assertAllReleased(players);
    }

    @Test
    public void aRowWithNoNumberStartsEveryPoseAt30Seconds() {
        // An empty entry gives no number, so every pose keeps the default of 30 seconds.
        assertArrayEquals(new int[]{30, 30, 30, 30, 30}, prepare("").getIntArrayExtra("time_array"));
    }
}
