package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

// Placeholder until the list screens are written.
public class PoseListAdapter extends ArrayAdapter<String> {
    public PoseListAdapter(Context context, String[] titles, int[] images) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
