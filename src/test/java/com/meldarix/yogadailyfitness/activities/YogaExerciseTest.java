/*
 * Runs the first pose routine from ListYogaPoses in YogaExercise under Robolectric, stepping
 * either with the skip and done buttons or by advancing the main looper in seconds. prepareWorkout
 * and the player helpers are static and shared with YogaCustomExerciseTest. They load PoseCatalog
 * the way MainActivity does, give ShadowMediaPlayer a duration for every source and fix the voice
 * settings, all global state that each test resets. The tests cover the per-pose sequence up to
 * Complete, releasing every player after the music button is used mid-rest, and the spoken
 * announcement of the coming pose during a rest.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.meldarix.yogadailyfitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import data.PoseCatalog;
import data.PoseDataLoader;
import utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class YogaExerciseTest {
    /**
     * Filled by start from list_yoga1, which holds the routine's pose names in order.
     */
    private String[] names;
    /**
     * Kept so that a test can destroy the activity that start built.
     */
    private ActivityController<YogaExercise> controller;

    /** Sounds known to ShadowMediaPlayer, the catalog read as MainActivity reads it, whistle on. */
    @Before
    public void setUp() {
        prepareWorkout();
    }

    static void prepareWorkout() {
        // Every data source reports 500 ms with no preparation delay, so players can prepare at
        // once for any sound the screen loads.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        PoseDataLoader loader = new PoseDataLoader(RuntimeEnvironment.getApplication());
        // open, prepare, readPoses and close run in that order, and the catalog must be filled
        // before any screen looks up a pose by name.
        loader.open();
        loader.prepare();
        PoseCatalog.poses = loader.readPoses();
        loader.close();
        // Exercise and countdown speech start off and the whistle starts on, so tests that need
        // speech turn it on themselves.
        AppSettings.ttsExerciseVoice = false;
        AppSettings.ttsCountdownVoice = false;
        AppSettings.ttsWhistleVoice = true;
    }

    /** Every player created from now on. */
    static List<ShadowMediaPlayer> trackPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is static on the shadow and keeps collecting until another replaces it;
        // players made before this call are not in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    static void assertAllReleased(List<ShadowMediaPlayer> players) {
        // An empty list would pass the loop trivially, so at least one player must have been
        // created.
        assertFalse(players.isEmpty());
        for (ShadowMediaPlayer player : players) {
            // END is the state a player reaches only after release.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    /** Taps the first routine in ListYogaPoses and builds the YogaExercise it starts. */
    private YogaExercise start() {
        ListYogaPoses list = Robolectric.buildActivity(ListYogaPoses.class,
                new Intent().putExtra("yoga_poses", 22222)).setup().get();
        ((ListView) list.findViewById(R.id.lvGyms)).performItemClick(null, 0, 0);
        names = list.getResources().getStringArray(R.array.list_yoga1);
        controller = Robolectric.buildActivity(YogaExercise.class,
                shadowOf(list).getNextStartedActivity()).setup();
        YogaExercise ex = controller.get();
        // Running the looper's due tasks lets the first rest screen settle before the caller
        // inspects it.
        idle(0);
        return ex;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(YogaExercise ex, int id) {
        return ((TextView) ex.findViewById(id)).getText().toString();
    }

    /** The catalog pose of that name; pose i of the catalog shows test_nameImage[i]. */
    private static void assertPose(YogaExercise ex, int imageId, String name) {
        Resources res = ex.getResources();
        int i = 0;
        while (!PoseCatalog.poses.get(i).name.equals(name)) i++;
        int image = res.getIdentifier(res.getStringArray(R.array.test_nameImage)[i], "drawable",
                ex.getPackageName());
        assertEquals(image, shadowOf(((ImageView) ex.findViewById(imageId)).getDrawable())
                .getCreatedFromResId());
        // Only the main pose image has a description beside it, so the next-pose preview is
        // checked by image alone.
        if (imageId == R.id.imgPoses) {
            assertEquals(PoseCatalog.poses.get(i).description, text(ex, R.id.tvDiscription));
        }
    }

    @Test
    public void routineRunsRestAndWorkForEachPoseThenComplete() {
        YogaExercise ex = start();
        Toolbar toolbar = ex.findViewById(R.id.toolbar);
        for (int i = 0; i < names.length; i++) {
            // The toolbar counter reads position over five, so the routine is taken to have five
            // poses.
            assertEquals((i + 1) + "/5", toolbar.getMenu().findItem(R.id.currPose).getTitle());
            assertEquals(names[i], text(ex, R.id.tvNextPose));
            assertPose(ex, R.id.imgNextPose, names[i]);
            // Skip ends the rest and shows the pose being worked. Done ends the work and moves to
            // the next rest or, after the last pose, to Complete.
            ex.findViewById(R.id.btSkip).performClick();
            assertPose(ex, R.id.imgPoses, names[i]);
            ex.findViewById(R.id.btDone).performClick();
        }
        Intent done = shadowOf(ex).getNextStartedActivity();
        assertEquals(Complete.class.getName(), done.getComponent().getClassName());
        Complete complete = Robolectric.buildActivity(Complete.class, done).setup().get();
        complete.findViewById(R.id.fabDone).performClick();
        assertTrue(complete.isFinishing());
    }

    @Test
    public void musicButtonInARestKeepsWorkingAndLeavingReleasesEveryPlayer() {
        List<ShadowMediaPlayer> players = trackPlayers();
        AppSettings.ttsCountdownVoice = true;
        YogaExercise ex = start();
        idle(3);
        ex.findViewById(R.id.btSkip).performClick();
        ex.findViewById(R.id.btnPlayMusic).performClick();
        idle(2);
        ex.findViewById(R.id.btDone).performClick();
        // Each player so far fails as a device's would when used in a wrong state.
        players.forEach(p -> p.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // This tap comes after the switch to emulation, so it checks music toggling against the
        // players' device-like state rules.
        ex.findViewById(R.id.btnPlayMusic).performClick();
        idle(3);
        controller.destroy();
        assertAllReleased(players);
    }

    @Test
    public void restAnnouncesTheComingPoseOnlyWithExerciseVoice() {
        // Both settings run in one test, each from a fresh start, so each pass reads the
        // TextToSpeech instance created last.
        for (boolean voice : new boolean[]{true, false}) {
            AppSettings.ttsExerciseVoice = voice;
            YogaExercise ex = start();
            ex.findViewById(R.id.btSkip).performClick();
            ex.findViewById(R.id.btDone).performClick();
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            idle(1);
            // One second into the rest the generic phrase is spoken, and one second later the
            // coming pose's name. With exercise voice off, nothing is spoken at all.
            assertEquals(voice ? "next pose" : null, tts.getLastSpokenText());
            idle(1);
            assertEquals(voice ? names[1] : null, tts.getLastSpokenText());
        }
    }
}
