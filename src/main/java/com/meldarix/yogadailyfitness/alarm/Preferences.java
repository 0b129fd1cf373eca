package com.meldarix.yogadailyfitness.alarm;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.meldarix.yogadailyfitness.R;

import prefs.PreferenceHelper;

/** The reminder settings: whether times show on a 24-hour clock. A change is saved at once. */
public class Preferences extends AppCompatActivity {
    public static final String KEY_24_HOUR = "alarm_24_hour";

    /** The saved 24-hour setting; the device's own setting until one is saved. */
    public static boolean is24Hour(Context context) {
        return PreferenceHelper.get(context).getBoolean(KEY_24_HOUR, DateFormat.is24HourFormat(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_preferences);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.setting);

        SwitchCompat clock = findViewById(R.id.pref_24_hour);
        clock.setChecked(is24Hour(this));
        clock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                PreferenceHelper.get(Preferences.this).edit().putBoolean(KEY_24_HOUR, checked).apply();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
