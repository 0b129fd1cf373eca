/*
 * Binds three switches to boolean preference keys. bind reads each key from PreferenceHelper's
 * preferences, off by default. On every toggle it writes the key and copies the value into the
 * matching AppSettings field, so running screens see the change without reading preferences again.
 */
package fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.meldarix.yogadailyfitness.R;

import prefs.PreferenceHelper;
import utils.AppSettings;

/**
 * The voice switches of the workouts. Each change is saved where MainActivity reads it at start,
 * and set on AppSettings at once.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        bind(view.findViewById(R.id.swExerciseVoice), "tts_exercise_voice");
        bind(view.findViewById(R.id.swCountdownVoice), "tts_countdown_voice");
        bind(view.findViewById(R.id.swWhistleVoice), "tts_whistle_voice");
        return view;
    }

    /** Shows the stored value of key on the switch and saves each change of it. */
    private void bind(SwitchCompat toggle, final String key) {
        final SharedPreferences prefs = PreferenceHelper.get(requireContext());
        // setChecked runs before the listener is attached, so showing the stored value writes
        // nothing back.
        toggle.setChecked(prefs.getBoolean(key, false));
        toggle.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean(key, checked).apply();
            // The key decides which static field to update, and it must match the keys used in
            // onCreateView.
            if (key.equals("tts_exercise_voice")) {
                AppSettings.ttsExerciseVoice = checked;
            } else if (key.equals("tts_countdown_voice")) {
                AppSettings.ttsCountdownVoice = checked;
            } else {
                AppSettings.ttsWhistleVoice = checked;
            }
        });
    }
}
