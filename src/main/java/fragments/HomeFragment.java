/*
 * Inflates the home screen and wires three buttons. One opens ListYogaPoses and two open
 * ListOtherItem, each launch carrying its own int extra and sliding in from the left through open.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.ListOtherItem;
import com.meldarix.yogadailyfitness.activities.ListYogaPoses;

/**
 * Home screen: opens the pose instructions, the tips and the videos.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.btPoseInstructions).setOnClickListener(v ->
                open(new Intent(getActivity(), ListYogaPoses.class).putExtra("yoga_poses", 11111)));
        // Both ListOtherItem buttons use the "yoga_other_item" key and differ only in its value.
        // ListOtherItemTest reaches the video list through btYogaVideos.
        view.findViewById(R.id.btYogaTips).setOnClickListener(v ->
                open(new Intent(getActivity(), ListOtherItem.class).putExtra("yoga_other_item", 33333)));
        view.findViewById(R.id.btYogaVideos).setOnClickListener(v ->
                open(new Intent(getActivity(), ListOtherItem.class).putExtra("yoga_other_item", 44444)));
        return view;
    }

    /**
     * The transition call has to follow startActivity directly to apply to the launch just made.
     */
    private void open(Intent intent) {
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
}
