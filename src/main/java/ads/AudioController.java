package ads;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;

// Placeholder until the workout screens are written.
public class AudioController {
    public AudioController(Context context, LinearLayout volumeLayout, LinearLayout speakerButton) {
    }

    public void toggleSpeaker() {
    }

    public void onKey(int keyCode, KeyEvent event) {
    }

    public void onUserActivity() {
    }

    public void stop() {
    }
}
