package ads;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The music volume panel of a workout screen: a SeekBar on the music stream, added to the given
 * layout. The panel hides by itself a few seconds after the last user activity.
 */
public class AudioController implements SeekBar.OnSeekBarChangeListener {
    /** How long the panel stays up after the last user activity, in milliseconds. */
    static final long HIDE_DELAY = 3000;

    private final AudioManager audioManager;
    private final LinearLayout volumeLayout;
    private final SeekBar volumeBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public AudioController(Context context, LinearLayout volumeLayout, LinearLayout speakerButton) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeLayout = volumeLayout;
        volumeBar = new SeekBar(context);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(this);
        volumeLayout.addView(volumeBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the panel, with the bar at the current volume, or hides it when it is up. */
    public void toggleSpeaker() {
        if (volumeLayout.getVisibility() == View.VISIBLE) {
            stop();
        } else {
            volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeLayout.setVisibility(View.VISIBLE);
            onUserActivity();
        }
    }

    /** Keeps the bar in step with the volume keys. */
    public void onKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    /** Restarts the hide delay while the panel is up. */
    public void onUserActivity() {
        handler.removeCallbacks(hideTask);
        if (volumeLayout.getVisibility() == View.VISIBLE) {
            handler.postDelayed(hideTask, HIDE_DELAY);
        }
    }

    /** Hides the panel. */
    public void stop() {
        handler.removeCallbacks(hideTask);
        volumeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            onUserActivity();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        onUserActivity();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onUserActivity();
    }
}
