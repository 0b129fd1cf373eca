package models;

import android.content.Context;
import android.content.Intent;

// Placeholder until the reminders are written.
public class AlarmItem {
    private String title = "";

    public AlarmItem(Context context) {
    }

    public void writeToIntent(Intent intent) {
    }

    public void readFromIntent(Intent intent) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
