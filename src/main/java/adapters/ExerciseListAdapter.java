package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

// Placeholder until the list screens are written.
public class ExerciseListAdapter extends ArrayAdapter<String> {
    public ExerciseListAdapter(Context context, String[] names, int[] durations, int[] images) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
