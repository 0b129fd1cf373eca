/*
 * Inflates the reminder screen, whose one button starts AlarmActivity with a slide from the left.
 * The transition is set right after startActivity so that it applies to that launch.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.AlarmActivity;

/**
 * Reminder screen: opens the list of reminders.
 */
public class ReminderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        view.findViewById(R.id.btReminders).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AlarmActivity.class));
            requireActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        });
        return view;
    }
}
