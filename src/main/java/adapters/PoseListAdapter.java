package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.meldarix.yogadailyfitness.R;

/**
 * Rows of the pose instructions: the pose image and its title, one row per title.
 */
public class PoseListAdapter extends ArrayAdapter<String> {
    private final int[] images;

    public PoseListAdapter(Context context, String[] titles, int[] images) {
        super(context, R.layout.row_pose, R.id.tvTitle, titles);
        this.images = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.imgIcon)).setImageResource(images[position]);
        return row;
    }
}
