package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

// Placeholder until the workout screens are written.
public class ExerciseTimeAdapter extends ArrayAdapter<String> {
    public ExerciseTimeAdapter(Context context, String[] names, String[] times) {
        super(context, android.R.layout.simple_list_item_1, names);
    }

    public int[] getTimes() {
        throw new UnsupportedOperationException();
    }
}
