/*
 * Holds one daily reminder and carries it between screens as intent extras. writeToIntent puts all
 * five fields under fixed keys, and readFromIntent reads them back. getNextTime turns the stored
 * hour and minute into the next moment they occur after a given time, using the default calendar
 * and time zone.
 */
package models;

import android.content.Context;
import android.content.Intent;

import com.meldarix.yogadailyfitness.R;

import java.util.Calendar;

/**
 * One daily reminder: its title, time of day, whether it is on, and the row id it is stored
 * under (-1 until AlarmAdapter stores it).
 */
public class AlarmItem {
    private static final String EXTRA_ID = "alarm_id";
    private static final String EXTRA_TITLE = "alarm_title";
    private static final String EXTRA_HOUR = "alarm_hour";
    private static final String EXTRA_MINUTE = "alarm_minute";
    private static final String EXTRA_ENABLED = "alarm_enabled";

    /**
     * -1 marks an item not yet stored; readFromIntent keeps it when the intent has no id extra.
     */
    private long id = -1;
    private String title;
    private int hour = 7;
    private int minute = 0;
    private boolean enabled = true;

    /** A new, unstored reminder: default title, 07:00, on. */
    public AlarmItem(Context context) {
        title = context.getString(R.string.alarm_default_title);
    }

    /** Puts every field into the intent's extras. */
    public void writeToIntent(Intent intent) {
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HOUR, hour);
        intent.putExtra(EXTRA_MINUTE, minute);
        intent.putExtra(EXTRA_ENABLED, enabled);
    }

    /** Reads the fields written by writeToIntent; a missing extra keeps the current value. */
    public void readFromIntent(Intent intent) {
        id = intent.getLongExtra(EXTRA_ID, id);
        // A null title, whether absent or put as null, never replaces the current title.
        String t = intent.getStringExtra(EXTRA_TITLE);
        if (t != null) {
            title = t;
        }
        hour = intent.getIntExtra(EXTRA_HOUR, hour);
        minute = intent.getIntExtra(EXTRA_MINUTE, minute);
        enabled = intent.getBooleanExtra(EXTRA_ENABLED, enabled);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Hour and minute are stored as given, with no range check.
     */
    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The first moment after now (ms) at this reminder's time of day: today, or else tomorrow. */
    public long getNextTime(long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        // Only the time-of-day fields are replaced, so the date of now is kept and seconds and
        // milliseconds are zeroed.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Equal counts as past. At now 07:00:00.000 with time 07:00 the result is 07:00 on the
        // next day, while at now 06:59 it is 07:00 the same day.
        if (c.getTimeInMillis() <= now) {
            // Adding to DAY_OF_YEAR rolls over into the next month or year, so 31 December becomes
            // 1 January.
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        return c.getTimeInMillis();
    }
}
