/*
 * Checks the speaker button of YogaExercise. The button opens a volume panel whose seek bar spans
 * the music stream's range and starts at the current volume. Moving the bar sets the volume, a
 * volume key refreshes the bar, and the panel hides after AudioController.HIDE_DELAY ms. The three
 * voice flags are static, so they are cleared first, in case another test left them on.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.YogaExercise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AudioControllerTest {

    @Test
    public void speakerShowsAVolumeBarOnMusicThatFollowsTheVolumeKeys() {
        AppSettings.ttsExerciseVoice = AppSettings.ttsCountdownVoice = AppSettings.ttsWhistleVoice = false;
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        int music = AudioManager.STREAM_MUSIC;
        audio.setStreamVolume(music, 5, 0);
        YogaExercise ex = Robolectric.buildActivity(YogaExercise.class, new Intent(
                RuntimeEnvironment.getApplication(), YogaExercise.class)
                .putExtra("id_position_exercise", 0)).setup().get();
        LinearLayout panel = ex.findViewById(R.id.seekbarVolumeLayout);
        // The bar is taken as the panel's first child, so the layout has to keep it in that place.
        SeekBar bar = (SeekBar) panel.getChildAt(0);
        View speaker = ex.findViewById(R.id.btnSpeaker);
        assertEquals(audio.getStreamMaxVolume(music), bar.getMax());

        speaker.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(5, bar.getProgress());
        // A DPAD_RIGHT key moves the bar one step, from 5 to 6, and the stream volume is expected
        // to follow the bar.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(6, audio.getStreamVolume(music));
        // The volume changes outside the bar, and then the activity's handling of a volume key-up
        // must bring the bar to the new value, 2.
        audio.setStreamVolume(music, 2, 0);
        ex.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(2, bar.getProgress());

        Looper main = Looper.getMainLooper();
        // Idling one ms short of HIDE_DELAY and then one more ms shows on the paused clock that
        // the panel hides exactly at that delay.
        shadowOf(main).idleFor(Duration.ofMillis(AudioController.HIDE_DELAY - 1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(main).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, panel.getVisibility());
        // Two taps in a row open and close the panel, so a tap on a shown panel hides it at once.
        speaker.performClick();
        speaker.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
