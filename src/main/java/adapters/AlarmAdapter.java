package adapters;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.alarm.AlarmReceiver;
import com.meldarix.yogadailyfitness.alarm.Preferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import models.AlarmItem;

/**
 * The stored reminders as list rows (time, title, on/off). They are kept in SQLite; each add,
 * update and delete also schedules or cancels that reminder's daily alarm.
 */
public class AlarmAdapter extends BaseAdapter {
    private static final String TABLE = "alarms";

    private final Context context;
    private final AlarmDatabase database;
    private final List<AlarmItem> items = new ArrayList<>();
    private boolean use24Hour;

    public AlarmAdapter(Context context) {
        this.context = context;
        database = new AlarmDatabase(context);
        reloadPreferences();
        refresh();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AlarmItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.alarm_list_item, parent, false);
        }
        AlarmItem item = items.get(position);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, item.getHour());
        time.set(Calendar.MINUTE, item.getMinute());
        ((TextView) row.findViewById(R.id.alarm_row_time)).setText(
                DateFormat.format(use24Hour ? "HH:mm" : "h:mm a", time));
        ((TextView) row.findViewById(R.id.alarm_row_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.alarm_row_state)).setText(
                item.isEnabled() ? R.string.alarm_on : R.string.alarm_off);
        return row;
    }

    /** Stores the item as a new row (its old id, if any, is replaced) and schedules it. */
    public void add(AlarmItem item) {
        item.setId(database.getWritableDatabase().insert(TABLE, null, toValues(item)));
        schedule(item);
        refresh();
    }

    /** Stores the item's fields under its id and schedules or cancels it. */
    public void update(AlarmItem item) {
        database.getWritableDatabase().update(TABLE, toValues(item), "_id = ?",
                new String[]{String.valueOf(item.getId())});
        schedule(item);
        refresh();
    }

    /** Removes the row at this position and cancels its alarm. */
    public void delete(int position) {
        AlarmItem item = items.get(position);
        database.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(item.getId())});
        alarmManager().cancel(pendingIntent(item));
        refresh();
    }

    /** Reads the stored reminders again, in the order they were added, then closes the store. */
    public void refresh() {
        items.clear();
        Cursor c = database.getReadableDatabase().query(TABLE,
                new String[]{"_id", "title", "hour", "minute", "enabled"}, null, null, null, null, "_id");
        try {
            while (c.moveToNext()) {
                AlarmItem item = new AlarmItem(context);
                item.setId(c.getLong(0));
                item.setTitle(c.getString(1));
                item.setTime(c.getInt(2), c.getInt(3));
                item.setEnabled(c.getInt(4) != 0);
                items.add(item);
            }
        } finally {
            c.close();
            database.close();
        }
        notifyDataSetChanged();
    }

    /** Reads the clock setting again, which changes how the rows show their times. */
    public void reloadPreferences() {
        use24Hour = Preferences.is24Hour(context);
        notifyDataSetChanged();
    }

    private ContentValues toValues(AlarmItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.getTitle());
        values.put("hour", item.getHour());
        values.put("minute", item.getMinute());
        values.put("enabled", item.isEnabled() ? 1 : 0);
        return values;
    }

    /** Sets the item's daily alarm from its next time, or cancels it when the item is off. */
    private void schedule(AlarmItem item) {
        PendingIntent operation = pendingIntent(item);
        if (item.isEnabled()) {
            alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, item.getNextTime(System.currentTimeMillis()),
                    AlarmManager.INTERVAL_DAY, operation);
        } else {
            alarmManager().cancel(operation);
        }
    }

    /** The broadcast to AlarmReceiver carrying the item, with the item's id as request code. */
    private PendingIntent pendingIntent(AlarmItem item) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        item.writeToIntent(intent);
        return PendingIntent.getBroadcast(context, (int) item.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** The reminders table. */
    private static class AlarmDatabase extends SQLiteOpenHelper {
        AlarmDatabase(Context context) {
            super(context, "alarms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, "
                    + "hour INTEGER, minute INTEGER, enabled INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
