package com.meldarix.yogadailyfitness.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Placeholder until the reminders are written.
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
