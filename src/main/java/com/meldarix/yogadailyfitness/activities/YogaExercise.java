/*
 * Runs one guided yoga routine as an alternation of rest countdowns and work phases that count up.
 * onCreate picks a pose list and image set from the routine index extra, shows the first pose as a
 * preview and starts the rest countdown. When the countdown ends, or Skip is pressed,
 * startWorkPhase shows the pose with its catalog description, starts an mm:ss elapsed counter and
 * advances poseIndex. Done returns to a rest phase for the next pose, or opens the completion
 * screen after the last pose. Spoken cues, tick, whistle and finish sounds, and optional looping
 * background music follow the phase changes, and onDestroy stops and releases them.
 */
package com.meldarix.yogadailyfitness.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldarix.yogadailyfitness.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import data.PoseCatalog;
import ads.AdHelper;
import ads.AudioController;
import utils.AppSettings;
import utils.TimerConfig;

public class YogaExercise extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Drives the rest countdown. It is replaced on every startTimer call, and callers cancel the
     * old one before starting the next, so two countdowns don't run at once.
     */
    private CountDownTimer exerciseTimer;
    private FloatingActionButton skipButton, doneButton;

    private ViewGroup restTimeView, workStartView;
    private ImageView nextPoseImage, poseImage;
    private Menu optionsMenu;
    private ProgressBar timerProgress;
    private TextView nextPoseText, workStartTimerText;
    private TextView timerText, descriptionText;
    private String[] poseNames;
    private int[] poseImages;
    /**
     * Each sound player is created anew for every play, and the previous one is stopped and
     * released before it is replaced.
     */
    private MediaPlayer whistlePlayer;
    private MediaPlayer finishPlayer;
    private MediaPlayer tickPlayer;
    /**
     * Counts work-phase seconds on a background thread. A new Timer is made for each work phase
     * and cancelled when the rest phase starts or the activity is destroyed.
     */
    private Timer scheduler;

    //default pose count
    private int poseCount = 5;
    /**
     * Index into poseNames and poseImages. startWorkPhase increments it after showing a pose, so
     * during a work phase it already points one past the pose on screen.
     */
    private int poseIndex = 0;

    //yoga pose images
    private int[] routine1Images = {
            R.drawable.yo_02, R.drawable.yo_17, R.drawable.yo_16,
            R.drawable.yo_15, R.drawable.yo_11};
    private int[] routine2Images = {
            R.drawable.yo_06, R.drawable.yo_24, R.drawable.yo_18,
            R.drawable.yo_04, R.drawable.yo_03};
    private int[] routine3Images = {
            R.drawable.yo_04, R.drawable.yo_23, R.drawable.yo_46,
            R.drawable.yo_36, R.drawable.yo_17};
    private int[] routine4Images = {
            R.drawable.yo_02, R.drawable.yo_50, R.drawable.yo_14,
            R.drawable.yo_41, R.drawable.yo_22};
    private int[] routine5Images = {
            R.drawable.yo_21, R.drawable.yo_18, R.drawable.yo_32,
            R.drawable.yo_43, R.drawable.yo_50, R.drawable.yo_23,
            R.drawable.yo_02};
    private int[] routine6Images = {
            R.drawable.yo_12, R.drawable.yo_06, R.drawable.yo_14,
            R.drawable.yo_19, R.drawable.yo_39, R.drawable.yo_24};
    private int[] routine7Images = {
            R.drawable.yo_01, R.drawable.yo_03, R.drawable.yo_17,
            R.drawable.yo_24, R.drawable.yo_19};
    private int[] routine8Images = {
            R.drawable.yo_05, R.drawable.yo_08, R.drawable.yo_14,
            R.drawable.yo_21, R.drawable.yo_27, R.drawable.yo_32};

    /**
     * Routine position from the launching intent; it is 0 when the extra is absent.
     */
    private int routineIndex = 0;
    /**
     * Set by onInit once the US English voice is usable. Only the three-two-one countdown checks
     * it.
     */
    private boolean ttsReady = false;

    private TextToSpeech tts;
    private AdHelper adManager = null;
    /**
     * The session starts in the rest phase. REST_TIME and WORK_TIME are only compared for
     * equality.
     */
    private int phase = REST_TIME;
    private final static int REST_TIME = 66666;
    private final static int WORK_TIME = 77777;
    /**
     * Seconds shown by the work counter. Nothing here resets it, so each work phase continues from
     * the previous total.
     */
    private int elapsedSeconds = 0;
    private LinearLayout volumeLayout, speakerButton;
    private LinearLayout musicButton;
    private AudioController audioController = null;
    /**
     * True until the user starts music with the music button, and set back to true when a paused
     * track is released. While it is false, each work phase may start a new track.
     */
    private boolean firstMusicPending = true;
    //list of background song resources
    private int songs[] = {R.raw.piano_sound, R.raw.peacefull_sound,
            R.raw.song1, R.raw.song2, R.raw.song5, R.raw.song4};
    private MediaPlayer m_music = null;


    /**
     * QUEUE_FLUSH drops anything still being spoken, so a new cue replaces the previous one
     * instead of waiting behind it. Does nothing if tts is null.
     */
    private void speak(String message) {
        if (tts != null) {
            tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    private void setCurrentPoseTitle(String title) {
        // optionsMenu is set in onCreateOptionsMenu, so this must run after the menu has been
        // created.
        MenuItem item = optionsMenu.findItem(R.id.currPose);
        item.setTitle(title);
    }


    public void updateMuteIcon() {
        // Reads the music stream volume and shows the mute-on background at zero, mute-off
        // otherwise.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        if (speakerButton == null)
            return;
        if (volume > 0) {
            speakerButton.setBackgroundResource(R.drawable.button_mute_off);
        } else {
            speakerButton.setBackgroundResource(R.drawable.button_mute_on);
        }
    }

    /**
     * Starts looping background music.
     *
     * @param songResource
     */
    public void playBackgroundMusic(Context context, int songResource) {
        // If create fails, m_music stays null and no music plays, so a later work phase tries
        // again with a new random track.
        m_music = MediaPlayer.create(context, songResource);
        if (m_music != null) {
            m_music.setLooping(true);
            m_music.start();
        }
    }

    /**
     * Plays the whistle when a work phase starts, if sounds are enabled.
     */
    public void playWhistle() {

        // Only the whistle setting gates this. A new player is created on each call, so
        // startWorkPhase releases the previous one first.
        if (AppSettings.ttsWhistleVoice) {
            whistlePlayer = MediaPlayer.create(this, R.raw.whistle_short);
            whistlePlayer.start();
        }
    }

    /**
     * Plays the finish sound when a rest phase starts, if sounds are enabled.
     */
    public void playFinishSound() {

        if (AppSettings.ttsWhistleVoice) {
            finishPlayer = MediaPlayer.create(this, R.raw.finish);
            finishPlayer.start();
        }
    }

    /**
     * Plays the tick sound.
     */
    public void playTickSound() {
        // No setting gates this method itself. onTick calls it only when the countdown voice is
        // on, after stopTickSound has released the last tick.
        tickPlayer = MediaPlayer.create(this, R.raw.tick);
        tickPlayer.start();
    }

    /**
     * Stops and releases the background music.
     */
    public void stopBackgroundMusic() {
        try {
            // A playing track is stopped; a paused one is released too, and the next press of the
            // music button starts a new track.
            if (m_music != null) {
                if (m_music.isPlaying()) {
                    m_music.stop();
                } else {
                    firstMusicPending = true;
                }
                m_music.release();
                m_music = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the countdown and switches phase when it ends.
     *
     * @param sec time millisecond
     */

    public void startTimer(final int sec) {

        // sec is in milliseconds and onTick fires about once a second. seconds is truncated, so
        // 8,950 ms left reads as 8. The text is padded to two digits, so 7 shows as 07.
        exerciseTimer = new CountDownTimer(sec, 1000) {
            @Override
            public void onTick(long millis) {

                final int seconds = (int) (millis / 1000);
                if (timerProgress != null)
                    timerProgress.setProgress(seconds);

                String value = seconds < 10 ? "0" + seconds : seconds + "";

                if (timerText != null)
                    timerText.setText(value);

                if (AppSettings.ttsExerciseVoice) {
                    //announce next pose
                    if (sec == TimerConfig.mPoseDuration) {
                        if (seconds == 9) {
                            speak("next pose");
                        } else if (seconds == 8) {
                            speak(poseNames[poseIndex]);
                        }
                    }
                }

                if (AppSettings.ttsCountdownVoice) {
                    //count down
                    if (seconds <= 3 && ttsReady) {
                        if (seconds == 3) {
                            speak("three");
                        }
                        if (seconds == 2) {
                            speak("two");
                        }
                        if (seconds == 1) {
                            speak("one");
                        }

                    } else {
                        //tick sound
                        stopTickSound();
                        playTickSound();
                    }


                }


            }

            @Override
            public void onFinish() {
                if (timerText != null)
                    timerText.setText("00");


                // poseIndex equal to poseCount - 1 together with WORK_TIME ends the routine here.
                // Otherwise the phase flips: rest leads to work and work leads to rest.
                if (poseIndex == poseCount - 1 && phase == WORK_TIME) {
                    if (exerciseTimer != null)
                        exerciseTimer.cancel();
                    Intent intent = new Intent(YogaExercise.this, Complete.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                    return;
                }


                if (exerciseTimer != null)
                    exerciseTimer.cancel();

                if (phase == WORK_TIME) {
                    startRestPhase();
                } else {
                    startWorkPhase();
                }

            }
        };
        exerciseTimer.start();
    }

    /**
     * Sets the current phase and shows its view.
     *
     * @param phase current phase
     */

    public void setPhase(int phase) {
        this.phase = phase;
        restTimeView.setVisibility(phase == REST_TIME ? View.VISIBLE : View.GONE);
        workStartView.setVisibility(phase == WORK_TIME ? View.VISIBLE : View.GONE);
    }

    public void startElapsedTimer() {
        scheduler = new Timer();
        // The first run comes after one second, then one every second. The TimerTask runs on the
        // Timer's own thread, so the text update is posted to the UI thread. With elapsedSeconds
        // 75, min is 1 and sec is 15, giving 01:15. The count increments after display, so a fresh
        // counter first shows 00:00.
        scheduler.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                YogaExercise.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int min = 0, sec = elapsedSeconds;

                        if (elapsedSeconds >= 60) {
                            min = (elapsedSeconds / 60);
                            sec = (elapsedSeconds % 60);
                        }

                        String time = String.format("%02d:%02d", min, sec);
                        workStartTimerText.setText(time);
                        elapsedSeconds++;
                    }
                });
            }
        }, 1000, 1000);
    }


    public void startRestPhase() {

        // Music stops at every rest, and the elapsed Timer is cancelled so its thread ends. A
        // cancelled Timer can't schedule again, which is why startElapsedTimer creates a new one.
        stopBackgroundMusic();
        //cancel current task for scheduler
        if (scheduler != null) {
            scheduler.cancel();
        }
        setPhase(REST_TIME);

        // Refreshes the pose counter title in the menu for the pose about to come.
        onPrepareOptionsMenu(optionsMenu);

        try {
            // Shows the upcoming pose as the preview. If the index is past either array, the call
            // throws and the activity finishes.
            nextPoseImage.setImageResource(poseImages[poseIndex]);
            nextPoseText.setText(poseNames[poseIndex]);
            getSupportActionBar().setTitle(poseNames[poseIndex]);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }


        if (exerciseTimer != null)
            exerciseTimer.cancel();

        try {
            // The previous finish sound is stopped and released before a new player is created, so
            // two finish sounds don't overlap.
            if (finishPlayer != null) {
                if (finishPlayer.isPlaying()) finishPlayer.stop();
                finishPlayer.release();
                finishPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        playFinishSound();

        // Rest always lasts the pose duration. When it ends, onFinish starts the work phase.
        startTimer(TimerConfig.mPoseDuration);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnPlayMusic:

                // Pressing the music button also reveals the speaker button and syncs its icon
                // with the current volume.
                if (speakerButton != null) {
                    speakerButton.setVisibility(View.VISIBLE);
                    updateMuteIcon();
                }

                if (m_music != null) {
                    if (m_music.isPlaying()) {
                        musicButton.setBackgroundResource(R.drawable.ic_play_music);
                        m_music.pause();
                    } else {
                        musicButton.setBackgroundResource(R.drawable.ic_pause_music);
                        m_music.start();
                    }
                }

                double songRange = Math.random();
                // Math.random() is in [0, 1), so this yields 0 to length - 1. With six songs, 0.5
                // gives (int) 3.0 = 3.
                int randomNumber = (int) (songRange * songs.length);
                // Only the first press, or the first after a paused track was released, starts a
                // track. Later presses just pause or resume m_music above.
                if (firstMusicPending) {
                    playBackgroundMusic(this, songs[randomNumber]);
                    musicButton.setBackgroundResource(R.drawable.ic_pause_music);
                    firstMusicPending = false;
                }

                break;
            case R.id.btnSpeaker:
                if (audioController != null) {
                    audioController.toggleSpeaker();
                }
                break;
            case R.id.btSkip:
                // Skip only acts during rest: it cuts the countdown short and starts the work
                // phase at once.
                if (phase == REST_TIME) {
                    if (exerciseTimer != null)
                        exerciseTimer.cancel();
                    startWorkPhase();
                }
                break;

            case R.id.btDone:
                // Done only acts during work. startWorkPhase has already advanced poseIndex, so
                // with five poses, Done after the fifth work phase sees 5 < 5 as false and opens
                // the completion screen and ad. Earlier presses see 1 to 4 and start a rest before
                // the next pose.
                if (phase == WORK_TIME) {
                    if (audioController != null) audioController.stop();
                    if (poseIndex < poseCount) {
                        startRestPhase();
                    } else {
                        if (exerciseTimer != null)
                            exerciseTimer.cancel();
                        Intent intent = new Intent(YogaExercise.this, Complete.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                        if (adManager != null) {
                            adManager.showAd();
                        }
                    }
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.main_exercise);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Keeps the screen on for the whole session, while the user may not touch the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        timerText = findViewById(R.id.tvTimer);
        skipButton = findViewById(R.id.btSkip);
        doneButton = findViewById(R.id.btDone);
        nextPoseText = findViewById(R.id.tvNextPose);
        nextPoseImage = findViewById(R.id.imgNextPose);
        timerProgress = findViewById(R.id.timerprogressBar);
        workStartTimerText = findViewById(R.id.tvTimer_work_start);
        poseImage = findViewById(R.id.imgPoses);
        descriptionText = findViewById(R.id.tvDiscription);
        restTimeView = findViewById(R.id.mRestTimeView);
        workStartView = findViewById(R.id.mWorkStartView);
        volumeLayout = findViewById(R.id.seekbarVolumeLayout);
        speakerButton = findViewById(R.id.btnSpeaker);
        musicButton = findViewById(R.id.btnPlayMusic);

        // onInit is called asynchronously, so the countdown words stay off until it sets ttsReady.
        tts = new TextToSpeech(this, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            routineIndex = extras.getInt("id_position_exercise", 0);
        }

        // Only positions 0 to 7 are mapped. Each pairs a name array with the image array of the
        // same routine. Both are read at the same poseIndex, and the name array's length becomes
        // poseCount, so the image array must be at least that long.
        switch (routineIndex) {
            case 0:
                poseNames = getResources().getStringArray(R.array.list_yoga1);
                poseImages = routine1Images;
                break;
            case 1:
                poseNames = getResources().getStringArray(R.array.list_yoga2);
                poseImages = routine2Images;
                break;
            case 2:
                poseNames = getResources().getStringArray(R.array.list_yoga3);
                poseImages = routine3Images;
                break;
            case 3:
                poseNames = getResources().getStringArray(R.array.list_yoga4);
                poseImages = routine4Images;
                break;
            case 4:
                poseNames = getResources().getStringArray(R.array.list_yoga5);
                poseImages = routine5Images;
                break;
            case 5:
                poseNames = getResources().getStringArray(R.array.list_yoga6);
                poseImages = routine6Images;
                break;
            case 6:
                poseNames = getResources().getStringArray(R.array.list_yoga7);
                poseImages = routine7Images;
                break;
            case 7:
                poseNames = getResources().getStringArray(R.array.list_yoga8);
                poseImages = routine8Images;
                break;
        }
        skipButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);

        // Replaces the default of 5 with the real routine length.
        poseCount = poseNames.length;

        if (adManager == null) {
            adManager = new AdHelper(this);
        }

        // AudioController receives the volume layout and speaker button it works with. Key events
        // and speaker presses are forwarded to it.
        audioController = new AudioController(this, volumeLayout, speakerButton);
        // The first pose is shown as the next-pose preview, and the session begins in rest.
        nextPoseImage.setImageResource(poseImages[poseIndex]);
        nextPoseText.setText(poseNames[poseIndex]);
        getSupportActionBar().setTitle(poseNames[poseIndex]);
        setPhase(REST_TIME);
        startTimer(TimerConfig.mPoseDuration);
        playFinishSound();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yoga, menu);
        // Keeps the menu so the rest phase can update the pose counter outside the normal menu
        // callbacks.
        optionsMenu = menu;
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops everything that would keep running after the activity is gone: the countdown, the
        // elapsed Timer thread, sounds and music, and the TTS engine.
        super.onDestroy();
        if (exerciseTimer != null)
            exerciseTimer.cancel();

        try {
            if (whistlePlayer != null) {
                if (whistlePlayer.isPlaying()) whistlePlayer.stop();
                whistlePlayer.release();
                whistlePlayer = null;
            }

            if (finishPlayer != null) {
                if (finishPlayer.isPlaying()) finishPlayer.stop();
                finishPlayer.release();
                finishPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (scheduler != null) {
            scheduler.cancel();
        }
        stopBackgroundMusic();
        stopTickSound();
        if (tts != null) {
            tts.shutdown();
        }
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            ttsReady = false;
            return;
        }
        if (tts == null) {
            return;
        }
        int result = tts.setLanguage(Locale.US);
        // Missing voice data or an unsupported locale leaves ttsReady false, so the countdown
        // falls back to ticks.
        ttsReady = result != TextToSpeech.LANG_MISSING_DATA
                && result != TextToSpeech.LANG_NOT_SUPPORTED;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key event is forwarded and counted as user activity, then passed on to the default
        // handling.
        if (audioController != null) {
            audioController.onUserActivity();
            audioController.onKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (audioController != null) {
            audioController.onUserActivity();
            audioController.onKey(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed so it gets the same slide-right
        // transition.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Shows a one-based position: poseIndex 1 with five poses gives 2/5.
        setCurrentPoseTitle(String.valueOf(poseIndex + 1) + "/"
                + String.valueOf(poseCount));
        return super.onPrepareOptionsMenu(menu);

    }


    public void startWorkPhase() {

        double range = Math.random();
        int randomNumber = (int) (range * songs.length);
        // Music plays only after the user has started it. The rest phase stopped the last track,
        // so each work phase begins a new random one, unless the track was paused or one started
        // during the rest is still playing.
        if (!firstMusicPending && m_music == null) {
            //play next song
            playBackgroundMusic(this, songs[randomNumber]);
            if (musicButton != null)
                musicButton.setBackgroundResource(R.drawable.ic_pause_music);

        }

        // This counter is the only timer in a work phase. The countdown is cancelled below and not
        // restarted, so the phase lasts until Done is pressed.
        startElapsedTimer();
        setPhase(WORK_TIME);

        try {
            // poseIndex still points at the pose announced during rest, so that pose is shown here
            // and the index is incremented at the end.
            poseImage.setImageResource(poseImages[poseIndex]);
            getSupportActionBar().setTitle(poseNames[poseIndex]);

            int match = 0;
            // This is a linear match by display name. If no catalog entry matches, match stays 0
            // and the first entry's description is shown.
            for (int i = 0; i < PoseCatalog.poses.size(); i++) {
                if (PoseCatalog.poses.get(i).name.equals(poseNames[poseIndex])) {
                    match = i;
                    break;
                }
            }

            descriptionText.setText(PoseCatalog.poses.get(match).description);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        if (exerciseTimer != null)
            exerciseTimer.cancel();


        try {
            if (whistlePlayer != null) {
                if (whistlePlayer.isPlaying()) whistlePlayer.stop();
                whistlePlayer.release();
                whistlePlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        playWhistle();
        // Advancing here makes the next rest phase preview the following pose, and lets Done
        // detect the end when poseIndex reaches poseCount.
        poseIndex++;

    }


    /**
     * Does nothing when no tick has played. Otherwise it stops and releases the player so a new
     * one can take its place.
     */
    public void stopTickSound() {
        try {
            if (tickPlayer != null) {
                if (tickPlayer.isPlaying()) tickPlayer.stop();
                tickPlayer.release();
                tickPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
