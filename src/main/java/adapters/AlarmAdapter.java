package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import models.AlarmItem;

// Placeholder until the reminders are written.
public class AlarmAdapter extends BaseAdapter {
    public AlarmAdapter(Context context) {
    }

    public int getCount() {
        return 0;
    }

    public AlarmItem getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void add(AlarmItem item) {
    }

    public void update(AlarmItem item) {
    }

    public void delete(int position) {
    }

    public void refresh() {
    }

    public void reloadPreferences() {
    }
}
