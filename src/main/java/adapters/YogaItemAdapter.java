package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

/**
 * Rows of the tips and videos lists: one icon for all rows, a title and a subtitle.
 */
public class YogaItemAdapter extends ArrayAdapter<String> {
    private final String[] subtitles;
    private final int iconResId;

    public YogaItemAdapter(Context context, String[] values, String[] subtitles, int iconResId) {
        super(context, R.layout.row_item, R.id.tvTitle, values);
        this.subtitles = subtitles;
        this.iconResId = iconResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.imgIcon)).setImageResource(iconResId);
        ((TextView) row.findViewById(R.id.tvSubtitle)).setText(subtitles[position]);
        return row;
    }
}
