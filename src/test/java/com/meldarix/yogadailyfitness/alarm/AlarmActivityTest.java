/*
 * Exercises AlarmActivity together with EditAlarm, Preferences and AlarmReceiver. Adding, editing,
 * duplicating and deleting alarms must update the list rows, the stored data read by a new
 * AlarmAdapter, and the daily RTC_WAKEUP alarms held by the shadow AlarmManager. Edit screens are
 * driven by taking the recorded start-for-result, building EditAlarm from it, filling its fields
 * and handing its result back. setUp forces the 24-hour clock, so row times read like "07:00"
 * until a test flips the setting.
 */
package com.meldarix.yogadailyfitness.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.AlarmActivity;
import com.meldarix.yogadailyfitness.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

import adapters.AlarmAdapter;
import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    /**
     * The application context, shared by the activity, the alarm and notification services and
     * freshly built adapters.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<AlarmActivity> controller;
    private AlarmActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        // commit writes synchronously, so the setting is in place before the activity first
        // renders rows.
        PreferenceHelper.get(app).edit().putBoolean(Preferences.KEY_24_HOUR, true).commit();
        controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.alarm_list);
    }

    /** Taps, fills the EditAlarm started, taps its button and hands the result back. */
    private void edit(Runnable tap, String title, int hour, boolean on, int button) {
        tap.run();
        // The started intent is kept so that receiveResult can match the result to the request the
        // activity made.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditAlarm edit = Robolectric.buildActivity(EditAlarm.class, started).setup().get();
        ((EditText) edit.findViewById(R.id.alarm_title)).setText(title);
        ((TimePicker) edit.findViewById(R.id.alarm_time)).setCurrentHour(hour);
        ((CheckBox) edit.findViewById(R.id.alarm_enabled)).setChecked(on);
        edit.findViewById(button).performClick();
        ShadowActivity result = shadowOf(edit);
        // The result code and data are whatever EditAlarm set when its button was clicked, so a
        // cancel arrives as a cancel code the activity must not act on.
        shadowOf(activity).receiveResult(started, result.getResultCode(), result.getResultIntent());
    }

    /**
     * Adds an enabled alarm at hour:00 through the add button and save.
     */
    private void add(String title, int hour) {
        edit(() -> activity.findViewById(R.id.add_alarm).performClick(), title, hour, true, R.id.alarm_save);
    }

    /** The row's time, title and state as shown. */
    private String row(int pos) {
        View v = list.getAdapter().getView(pos, null, list);
        // Joining time, title and state lets one string check a whole row, such as "07:00 Morning
        // On".
        return text(v, R.id.alarm_row_time) + " " + text(v, R.id.alarm_row_title) + " " + text(v, R.id.alarm_row_state);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Checks a daily RTC_WAKEUP alarm for the row's id, due within a day at hour:00. */
    private void assertScheduled(ScheduledAlarm a, int pos, int hour) {
        assertEquals(AlarmManager.RTC_WAKEUP, a.type);
        assertEquals(AlarmManager.INTERVAL_DAY, a.interval);
        // The alarm's PendingIntent request code equals the row's id, which ties each scheduled
        // alarm to one stored row.
        assertEquals(list.getAdapter().getItemId(pos), shadowOf(a.operation).getRequestCode());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(a.triggerAtTime);
        // Comparing minutes of the day checks the minute too, so hour 7 must mean exactly 07:00,
        // that is 420.
        assertEquals(hour * 60, c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
        long ahead = a.triggerAtTime - System.currentTimeMillis();
        // The next trigger must lie in the future and no more than one day away, so a time already
        // past today has to be scheduled for tomorrow.
        assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
    }

    private void contextMenu(int menuId, int pos) {
        // The menu info carries the list position and an id of 0; the anonymous RoboMenuItem
        // returns it so onContextItemSelected can find the row.
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(list, pos, 0);
        activity.onContextItemSelected(new RoboMenuItem(menuId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
    }

    private int emptyView() {
        return activity.findViewById(R.id.tvNoAlarm).getVisibility();
    }

    @Test
    public void addedAlarmsShowScheduleAndAreReadBack() {
        add("Morning", 7);
        add("Evening", 19);

        assertEquals("07:00 Morning On", row(0));
        assertEquals("19:00 Evening On", row(1));
        assertEquals(View.GONE, emptyView());
        List<ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        // The order of the shadow's list is not relied on; the first alarm's request code decides
        // which entry belongs to row 0.
        boolean morningFirst = shadowOf(alarms.get(0).operation).getRequestCode() == list.getAdapter().getItemId(0);
        assertScheduled(alarms.get(morningFirst ? 0 : 1), 0, 7);
        assertScheduled(alarms.get(morningFirst ? 1 : 0), 1, 19);

        // A new adapter over the application context rereads what was saved, showing the rows
        // persist beyond the activity.
        AlarmAdapter reread = new AlarmAdapter(app);
        assertEquals(2, reread.getCount());
        assertEquals("Evening", reread.getItem(1).getTitle());
        assertEquals(19, reread.getItem(1).getHour());
    }

    @Test
    public void addAndEditSurviveARecreatedScreen() {
        // Recreation replaces the activity and its list, so both fields are refreshed for the
        // helper and for the assertions.
        Runnable recreate = () -> {
            activity = controller.recreate().get();
            list = activity.findViewById(R.id.alarm_list);
        };
        // Recreating between the tap and the result means the result reaches the new instance,
        // which must still add the row; the second edit targets row 0 in the same way.
        edit(() -> {
            activity.findViewById(R.id.add_alarm).performClick();
            recreate.run();
        }, "Morning", 7, true, R.id.alarm_save);
        edit(() -> {
            list.performItemClick(null, 0, 0);
            recreate.run();
        }, "Noon", 12, true, R.id.alarm_save);

        // A single row at noon shows the edit replaced the added alarm rather than adding another.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("12:00 Noon On", row(0));
    }

    @Test
    public void cancelledAddChangesNothing() {
        // Cancel must leave no row, the empty message showing and nothing scheduled.
        edit(() -> activity.findViewById(R.id.add_alarm).performClick(), "Never", 9, true, R.id.alarm_cancel);

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, emptyView());
        assertEquals(0, alarms().size());
    }

    @Test
    public void editChangesRowAndItsAlarmAndOffCancelsIt() {
        add("Morning", 7);
        edit(() -> list.performItemClick(null, 0, 0), "Noon", 12, true, R.id.alarm_save);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("12:00 Noon On", row(0));
        assertEquals(1, alarms().size());
        assertScheduled(alarms().get(0), 0, 12);

        // Context item 0 opens the same editor; saving with enabled unchecked keeps the row, marks
        // it Off and cancels its alarm.
        edit(() -> contextMenu(0, 0), "Noon", 12, false, R.id.alarm_save);
        assertEquals("12:00 Noon Off", row(0));
        assertEquals(0, alarms().size());
    }

    @Test
    public void duplicateAddsCopyAsNewRow() {
        add("Morning", 7);
        // Context item 2 duplicates row 0.
        contextMenu(2, 0);

        assertEquals("07:00 Morning (copy) On", row(1));
        // The copy gets its own id, and with it its own request code and alarm.
        assertNotEquals(list.getAdapter().getItemId(0), list.getAdapter().getItemId(1));
        assertEquals(2, alarms().size());
        assertEquals(2, new AlarmAdapter(app).getCount());
    }

    @Test
    public void deleteRemovesRowAndCancelsItsAlarm() {
        add("Morning", 7);
        add("Evening", 19);
        // Context item 1 deletes row 0, so the remaining Evening row moves to position 0 and keeps
        // its 19:00 alarm.
        contextMenu(1, 0);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("19:00 Evening On", row(0));
        assertEquals(1, alarms().size());
        assertScheduled(alarms().get(0), 0, 19);

        contextMenu(1, 0);
        assertEquals(View.VISIBLE, emptyView());
        assertEquals(0, alarms().size());
    }

    @Test
    public void firedAlarmPostsNotificationWithTitle() {
        add("Morning", 7);
        // The saved intent is what the PendingIntent would deliver, so passing it straight to
        // onReceive acts as the alarm firing.
        Intent fired = shadowOf(alarms().get(0).operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, fired);

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        // The notification title is the alarm's title, and tapping the notification opens
        // MainActivity.
        assertEquals("Morning", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void clockSettingChangesRowTimesOnReturn() {
        add("Evening", 19);
        activity.findViewById(R.id.setting).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Preferences prefs = Robolectric.buildActivity(Preferences.class, started).setup().get();
        // Clicking the 24-hour item turns the setting off, since setUp turned it on.
        prefs.findViewById(R.id.pref_24_hour).performClick();
        // The result is a plain cancel with no data, so the rows change only because the activity
        // rereads the clock setting when this screen returns.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);

        assertEquals("7:00 PM Evening On", row(0));
    }
}
