package adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.meldarix.yogadailyfitness.R;

/**
 * A row per pose with its name and an editable number of seconds. Edits are written back into
 * the times array, so getTimes reads what the rows hold.
 */
public class ExerciseTimeAdapter extends ArrayAdapter<String> {
    private final String[] names;
    private final String[] times;

    public ExerciseTimeAdapter(Context context, String[] names, String[] times) {
        super(context, R.layout.row_exercise_time, names);
        this.names = names;
        this.times = times;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.row_exercise_time, parent, false);
            final EditText timeField = convertView.findViewById(R.id.etPoseTime);
            timeField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag holds the row's current position, set before its text.
                    times[(Integer) timeField.getTag()] = s.toString();
                }
            });
        }
        ((TextView) convertView.findViewById(R.id.tvPoseName)).setText(names[position]);
        EditText timeField = convertView.findViewById(R.id.etPoseTime);
        timeField.setTag(position);
        timeField.setText(times[position]);
        return convertView;
    }

    /**
     * The seconds of each pose. Throws NumberFormatException when a row holds no number.
     */
    public int[] getTimes() {
        int[] seconds = new int[times.length];
        for (int i = 0; i < times.length; i++) {
            seconds[i] = Integer.parseInt(times[i].trim());
        }
        return seconds;
    }
}
