/*
 * Inflates the exercise screen and wires two buttons that open list screens sliding in from the
 * left. open calls startActivity first and then sets the transition, because the platform applies
 * a pending transition to the launch made just before it.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.ListYogaCustom;
import com.meldarix.yogadailyfitness.activities.ListYogaPoses;

/**
 * Exercise screen: opens the timed exercises and the yoga plan.
 */
public class ExerciseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, container, false);
        view.findViewById(R.id.btYogaExercises).setOnClickListener(v ->
                open(new Intent(getActivity(), ListYogaPoses.class).putExtra("yoga_poses", 22222)));
        view.findViewById(R.id.btYogaPlan).setOnClickListener(v ->
                open(new Intent(getActivity(), ListYogaCustom.class)));
        return view;
    }

    private void open(Intent intent) {
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
}
