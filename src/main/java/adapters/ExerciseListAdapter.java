package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

/**
 * Rows of the exercise lists: image, name and the number of poses of the exercise.
 */
public class ExerciseListAdapter extends ArrayAdapter<String> {
    private final int[] durations;
    private final int[] images;

    public ExerciseListAdapter(Context context, String[] names, int[] durations, int[] images) {
        super(context, R.layout.row_item, R.id.tvTitle, names);
        this.durations = durations;
        this.images = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.imgIcon)).setImageResource(images[position]);
        ((TextView) row.findViewById(R.id.tvSubtitle))
                .setText(getContext().getString(R.string.poses_count, durations[position]));
        return row;
    }
}
