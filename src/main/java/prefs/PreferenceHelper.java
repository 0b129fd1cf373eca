/*
 * Hands out the context's default shared preferences, so every reader and writer of the voice keys
 * uses the same store.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings file, where SettingsFragment writes the voice switches and MainActivity reads
 * them.
 */
public class PreferenceHelper {
    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
