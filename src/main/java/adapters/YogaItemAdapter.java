package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

// Placeholder until the list screens are written.
public class YogaItemAdapter extends ArrayAdapter<String> {
    public YogaItemAdapter(Context context, String[] values, String[] subtitles, int iconResId) {
        super(context, android.R.layout.simple_list_item_1, values);
    }
}
