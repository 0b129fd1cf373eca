/*
 * Keeps static values that screens share in memory and helpers that several screens call.
 * loadDietList parses a plan asset into DietDay objects. saveDayPosition and getDayPosition keep
 * the last viewed diet day in a preferences file of their own. rateApp and sendFeedback launch
 * outside apps. The static fields live only as long as the process, so callers such as
 * SettingsFragment also persist what they set.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldarix.yogadailyfitness.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * App-wide settings that the screens share in memory, and the small actions several screens use.
 */
public class AppSettings {
    /** True once the remove-ads purchase is owned; no ad loads or shows then. */
    public static boolean adsRemoved = false;
    /** Speak "next pose" and the pose names during a workout. */
    public static boolean ttsExerciseVoice = false;
    /** Count down the last seconds aloud and tick every second. */
    public static boolean ttsCountdownVoice = false;
    /** Whistle at the start of a pose and a sound at its end. */
    public static boolean ttsWhistleVoice = false;
    /** The regular and the vegetarian 30-day diet plans. */
    public static ArrayList<DietDay> dietList = new ArrayList<>();
    public static ArrayList<DietDay> dietVegaList = new ArrayList<>();

    /**
     * This named file is separate from the default preferences, so the diet day key never mixes
     * with the voice switch keys.
     */
    private static final String DIET_PREFS = "diet_plan";
    private static final String DAY_POSITION = "day_position";

    /**
     * Reads the diet plan asset called name. Days are separated by a blank line; each day holds
     * five lines, breakfast, second breakfast, lunch, snack and dinner, with its dishes separated
     * by ';'. A missing asset gives an empty plan.
     */
    public static ArrayList<DietDay> loadDietList(Context context, String name) {
        ArrayList<DietDay> days = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(name), StandardCharsets.UTF_8))) {
            DietDay day = null;
            int meal = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed first, so a line of only spaces also ends a day.
                line = line.trim();
                if (line.isEmpty()) {
                    // Several blank lines in a row only reset day again and add no empty days; a
                    // new day starts at its first non-blank line.
                    day = null;
                    continue;
                }
                if (day == null) {
                    day = new DietDay();
                    days.add(day);
                    meal = 0;
                }
                ArrayList<String> dishes;
                switch (meal++) {
                    case 0: dishes = day.getBreakfast(); break;
                    case 1: dishes = day.getSecondBreakfast(); break;
                    case 2: dishes = day.getLunch(); break;
                    case 3: dishes = day.getSnack(); break;
                    default: dishes = day.getDinner(); break;
                }
                // Empty pieces are dropped and the rest trimmed, so "eggs; ;toast;" yields the two
                // dishes "eggs" and "toast".
                for (String dish : line.split(";")) {
                    if (!dish.trim().isEmpty()) {
                        dishes.add(dish.trim());
                    }
                }
            }
        } catch (IOException e) {
            // An error partway through keeps the days parsed so far, and they are returned as the
            // plan.
            e.printStackTrace();
        }
        return days;
    }

    /** Remembers the diet day the user viewed last. */
    public static void saveDayPosition(Context context, int position) {
        context.getSharedPreferences(DIET_PREFS, Context.MODE_PRIVATE).edit().putInt(DAY_POSITION, position).apply();
    }

    /** The diet day saved by saveDayPosition, or -1 when none was viewed yet. */
    public static int getDayPosition(Context context) {
        return context.getSharedPreferences(DIET_PREFS, Context.MODE_PRIVATE).getInt(DAY_POSITION, -1);
    }

    /** Opens this app's page in the store, or on the web when no store app is there. */
    public static void rateApp(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /** Starts a mail to the feedback address. */
    public static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps, and the subject is
        // prefilled with the app name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"
                + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
    }
}
