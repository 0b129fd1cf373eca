/*
 * Shows one row per day of the shared regular diet plan and opens ThiryDayDietDetail with the
 * tapped row's index. If memory holds no plan, it first loads the plan from the "diet" asset. Each
 * time the screen resumes, it reads the saved last-viewed day and redraws the rows, so only the
 * row with that index shows its marker. The adapter is built in onCreateView and used again in
 * onResume, so the view has to be created before the first resume.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.ThiryDayDietDetail;

import utils.AppSettings;

/**
 * The days of the diet plan; a tap opens the day. The day viewed last is marked.
 */
public class DietPlanFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    /** The day saved by AppSettings.saveDayPosition, -1 for none. */
    private int lastViewed = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diet_plan, container, false);
        // Loading only when the list is null or empty lets a plan already read be reused. If the
        // asset is missing, the list stays empty, the screen shows no rows, and the next create
        // tries again.
        if (AppSettings.dietList == null || AppSettings.dietList.isEmpty()) {
            AppSettings.dietList = AppSettings.loadDietList(requireContext(), "diet");
        }
        String[] days = new String[AppSettings.dietList.size()];
        for (int i = 0; i < days.length; i++) {
            // Labels count from 1 while positions count from 0, so position 2 shows the day string
            // followed by " 3".
            days[i] = getString(R.string.str_day) + " " + (i + 1);
        }
        adapter = new ArrayAdapter<String>(requireContext(), R.layout.row_diet_day, R.id.tvTitle, days) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Rows are recycled, so the marker is set both ways on every bind. A lastViewed of
                // -1 matches no position and hides it everywhere.
                row.findViewById(R.id.tvLastViewed)
                        .setVisibility(position == lastViewed ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        ListView listView = view.findViewById(R.id.lvDietDays);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // The extra carries the zero-based row position, which is also the index into
            // AppSettings.dietList.
            startActivity(new Intent(getActivity(), ThiryDayDietDetail.class).putExtra("diet_position", position));
            requireActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        });
        return view;
    }

    /** Reads the saved day again, since the detail screen saves it on back. */
    @Override
    public void onResume() {
        super.onResume();
        lastViewed = AppSettings.getDayPosition(requireContext());
        // Rebinding the rows moves the marker to the day that was just read.
        adapter.notifyDataSetChanged();
    }
}
