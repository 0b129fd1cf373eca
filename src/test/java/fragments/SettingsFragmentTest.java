/*
 * Opens the settings screen from the drawer and clicks the countdown and whistle voice switches.
 * It then checks that each change shows both in AppSettings' static flags and in the stored
 * preferences.
 */
package fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceHelper;
import utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void voiceSwitchesReachAppSettingsAndPrefs() throws Exception {
        MainActivity main = Taps.start().get();
        Taps.drawer(main, R.id.setting);
        main.findViewById(R.id.swCountdownVoice).performClick();
        main.findViewById(R.id.swWhistleVoice).performClick();
        SharedPreferences prefs = PreferenceHelper.get(main);
        // The exercise voice switch was not clicked, so it must be off in both places. Its
        // preference defaults to false here, so a missing key also passes.
        assertFalse(AppSettings.ttsExerciseVoice || prefs.getBoolean("tts_exercise_voice", false));
        assertTrue(AppSettings.ttsCountdownVoice && prefs.getBoolean("tts_countdown_voice", false));
        assertTrue(AppSettings.ttsWhistleVoice && prefs.getBoolean("tts_whistle_voice", false));
    }
}
