package fragments;

import androidx.fragment.app.Fragment;

// Placeholder until the drawer screens are written.
public class SettingsFragment extends Fragment {
}
