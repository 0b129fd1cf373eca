/*
 * Runs a timed yoga session that alternates between a rest screen previewing the next pose and a
 * work screen showing the current pose with its description. onCreate picks one of eight pose-name
 * and image sets from the "id_position_exercise" extra and the per-pose seconds from "time_array",
 * then starts in the rest phase. Each phase runs a CountDownTimer whose onFinish switches to the
 * other phase, and the Skip and Done buttons jump ahead the same way. currentIndex is advanced
 * only when a work phase starts, so once it reaches totalPoses, the end of that work phase or a
 * Done press opens CompleteCustomYoga. Spoken cues and the whistle, finish and tick sounds depend
 * on AppSettings flags and on whether text-to-speech initialised.
 */
package com.meldarix.yogadailyfitness.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldarix.yogadailyfitness.R;

import java.util.Locale;
import java.util.Timer;

import ads.AdHelper;

import utils.TimerConfig;

public class YogaCustomExercise extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private Timer mTimer;
    private TextToSpeech mTTS;
    /**
     * Set in onInit and true only when the engine started and accepted US English; it decides
     * whether 3, 2, 1 are spoken or ticked.
     */
    private boolean mIsTTSInit = false;
    /**
     * Stays null until onCreateOptionsMenu runs, and setMenuTitle checks for that.
     */
    private Menu mOptionsMenu;
    private TextView mTimer_text, des_text, mTimer_text_work_start;
    private FloatingActionButton btSkip, btDone;
    private ImageView imgNextPose;
    private ImageView imgPose;
    private ProgressBar mProgressBar;
    private ProgressBar mProgressBar_work_start;
    private TextView mNextPoseTextView;
    private String[] pose_names;
    /**
     * Fixed at 5 even though some image sets hold six or seven entries, so a session always ends
     * after the fifth work phase.
     */
    private int totalPoses = 5;
    private int currentIndex = 0;
    private ViewGroup mRestTimeView;
    private ViewGroup mWorkStartView;
    /**
     * Images for the eight sessions; whichever set is chosen is read by the same index as
     * pose_names, so entry i pairs with name i.
     */
    private int[] arrImgId_pose1 = {
            R.drawable.yo_02,
            R.drawable.yo_17,
            R.drawable.yo_16,
            R.drawable.yo_15,
            R.drawable.yo_11,
    };
    private int[] arrImgId_pose2 = {
            R.drawable.yo_06,
            R.drawable.yo_24,
            R.drawable.yo_18,
            R.drawable.yo_04,
            R.drawable.yo_03

    };
    private int[] arrImgId_pose3 = {
            R.drawable.yo_04,
            R.drawable.yo_23,
            R.drawable.yo_46,
            R.drawable.yo_36,
            R.drawable.yo_17,

    };
    private int[] arrImgId_pose4 = {
            R.drawable.yo_02,
            R.drawable.yo_50,

            R.drawable.yo_14,
            R.drawable.yo_41,
            R.drawable.yo_22,
    };
    private int[] arrImgId_pose5 = {
            R.drawable.yo_21,
            R.drawable.yo_18,
            R.drawable.yo_32,
            R.drawable.yo_43,
            R.drawable.yo_50,
            R.drawable.yo_23,
            R.drawable.yo_02

    };
    private int[] arrImgId_pose6 = {
            R.drawable.yo_12,
            R.drawable.yo_06,
            R.drawable.yo_14,
            R.drawable.yo_19,
            R.drawable.yo_39,
            R.drawable.yo_24

    };
    private int[] arrImgId_pose7 = {
            R.drawable.yo_01,
            R.drawable.yo_03,
            R.drawable.yo_17,
            R.drawable.yo_24,
            R.drawable.yo_19
    };
    private int[] arrImgId_pose8 = {
            R.drawable.yo_05,
            R.drawable.yo_08,
            R.drawable.yo_14,
            R.drawable.yo_21,
            R.drawable.yo_27,
            R.drawable.yo_32
    };
    /**
     * Stays null when id_position_exercise is outside 0..7; showRestPose's catch then finishes the
     * activity.
     */
    private int[] arrImgId;
    private CountDownTimer mCountDownTimer;
    private MediaPlayer mp;
    private MediaPlayer mpFinish;
    private MediaPlayer mpTick;
    /**
     * Work seconds per pose, indexed like pose_names and read only from the intent extra.
     */
    private int[] time_array;
    private int id_position_exercise = 0;

    /**
     * QUEUE_FLUSH cuts off any speech still playing, so each cue replaces the previous one instead
     * of waiting behind it.
     */
    private void speak(String pSpeak) {
        if (mTTS != null) {
            mTTS.speak(pSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Does nothing before the menu has been created.
     */
    private void setMenuTitle(String pTitle) {
        if (mOptionsMenu == null) {
            return;
        }

        mOptionsMenu.findItem(R.id.currPose).setTitle(pTitle);
    }

    public void playWhistle() {

        if (utils.AppSettings.ttsWhistleVoice) {
            // A new player is made on every call; showWorkPose releases the previous one before
            // calling this.
            mp = MediaPlayer.create(this, R.raw.whistle_short);

            mp.start();
        }


    }

    public void playFinishSound() {

        if (utils.AppSettings.ttsWhistleVoice) {
            // Same pattern as the whistle: showRestPose releases the old player before this
            // replaces the field.
            mpFinish = MediaPlayer.create(YogaCustomExercise.this, R.raw.finish);
            mpFinish.start();
        }


    }

    /**
     * Unlike the whistle and finish sounds, this plays regardless of AppSettings.ttsWhistleVoice.
     */
    public void playTickSound() {

        // Callers run stopTickSound first, so the old player is released before this field is
        // overwritten.
        mpTick = MediaPlayer.create(YogaCustomExercise.this, R.raw.tick);
        mpTick.start();


    }

    /**
     * Runs one phase, ticking once a second and letting onFinish hand control to the other phase.
     * refDuration is the seconds value at which the work phase says "do exercise", and refIndx is
     * the pose index whose name is spoken. For a 30-second pose, showWorkPose passes 31000 ms and
     * a refDuration of 28.
     */
    public void startCountdown(final int milliseconds, final TextView tvTime, final ProgressBar progressBar, final int refDuration, final int refIndx) {
        mCountDownTimer = new CountDownTimer(milliseconds, 1000) {
            private int distance;

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so a tick at 30 999 ms left reads 30.
                distance = (int) (millisUntilFinished / 1000);

                if (progressBar != null) {
                    // The bar counts down from its max; only the work bar's max is set in this
                    // class, at the start of showWorkPose's countdown.
                    progressBar.setProgress(distance);
                }

                String strTimer = "";
                // Pads single digits, so 7 is shown as "07".
                if (distance < 10) {
                    strTimer = "0" + distance;
                } else {
                    strTimer = distance + "";
                }


                if (tvTime != null) {
                    tvTime.setText(strTimer + "");
                }

                // Recognises a rest countdown by its length alone, and runs only while
                // ttsExerciseVoice is set.
                if (utils.AppSettings.ttsExerciseVoice && milliseconds == TimerConfig.mPoseDuration) {
                    if (distance == 9) {
                        speak("next pose");

                    } else if (distance == 8) {

                        speak(pose_names[refIndx]);
                    }
                }

                // In the work phase the cue fires at refDuration and one second later. With 30
                // seconds, refDuration is 28, so "do exercise" is spoken at 28 and the pose name
                // at 27.
                if (utils.AppSettings.ttsExerciseVoice) {
                    if (phase == YogaCustomExercise.RESTING_PHASE) {
                        if (distance == 9) {
                            speak("next pose");

                        } else if (distance == 8) {

                            speak(pose_names[refIndx]);
                        }
                    } else if (phase == YogaCustomExercise.WORKING_PHASE) {


                        if (distance == refDuration) {
                            speak("do exercise");


                        } else if (distance == refDuration - 1) {
                            speak(pose_names[refIndx]);
                        }
                    }
                }

                // Above 3 s a tick sounds only when ttsCountdownVoice is set; at 3..1 the spoken
                // number replaces the tick once TTS is ready, otherwise the tick sound plays.
                if (distance > 3) {
                    if (!utils.AppSettings.ttsCountdownVoice) {
                        return;
                    }
                } else {
                    if (mIsTTSInit) {

                        if (distance == 3) {
                            speak("three");
                        }
                        if (distance == 2) {
                            speak("two");
                        }
                        if (distance == 1) {
                            speak("one");
                        }

                        return;
                    }

                }

                // Releases the previous tick player before creating a new one.
                stopTickSound();
                playTickSound();


            }

            @Override
            public void onFinish() {
                if (tvTime != null) {
                    tvTime.setText("00");
                }

                // showWorkPose has already incremented currentIndex, so after the fifth work phase
                // it equals 5 and the session ends instead of resting.
                if (currentIndex >= totalPoses && phase == YogaCustomExercise.WORKING_PHASE) {

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    Intent intent = new Intent(YogaCustomExercise.this, CompleteCustomYoga.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                    YogaCustomExercise.this.finish();

                } else {

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    // Alternates phases: the end of work leads to rest, and the end of rest leads
                    // to work.
                    if (phase == YogaCustomExercise.WORKING_PHASE) {
                        showRestPose();
                    } else {
                        showWorkPose();
                    }

                }
            }


        };

        mCountDownTimer.start();
    }

    // A switch to define current mode
    private int phase = RESTING_PHASE;

    /**
     * Shows exactly one of the two containers; any other value hides both. It dereferences views
     * bound in onCreate, so it must not run before them.
     */
    public void setPhase(int val) {
        phase = val;
        if (val == RESTING_PHASE) {
            mRestTimeView.setVisibility(View.VISIBLE);

        } else {
            mRestTimeView.setVisibility(View.GONE);

        }
        if (val == WORKING_PHASE) {//resume from rest phase
            mWorkStartView.setVisibility(View.VISIBLE);

        } else {
            mWorkStartView.setVisibility(View.GONE);

        }
    }


    /**
     * Previews the pose at currentIndex, which after any work phase is already the next pose
     * because showWorkPose advanced the index.
     */
    public void showRestPose() {
        setPhase(RESTING_PHASE);


        // Called directly to refresh the "n/total" counter; before the menu exists, setMenuTitle
        // ignores it.
        onPrepareOptionsMenu(mOptionsMenu);


        // A failure here, such as a null or too-short array, finishes the activity.
        try {
            imgNextPose.setImageResource(arrImgId[currentIndex]);
            mNextPoseTextView.setText(pose_names[currentIndex]);
            getSupportActionBar().setTitle(pose_names[currentIndex]);

        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }

        if (mCountDownTimer != null) {

            mCountDownTimer.cancel();
        }

        // stop a finish sound still playing and release it, then play it again
        try {
            if (mpFinish != null) {
                if (mpFinish.isPlaying()) mpFinish.stop();
                mpFinish.release();
                mpFinish = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        playFinishSound();


        // The rest length is exactly TimerConfig.mPoseDuration, which the length check in onTick
        // uses to recognise rest; refDuration is not read in the rest branch.
        startCountdown(TimerConfig.mPoseDuration, mTimer_text, mProgressBar, 9, currentIndex);
    }

    /**
     * These values are only compared for equality, never used as numbers.
     */
    public static final int RESTING_PHASE = 66666;
    public static final int WORKING_PHASE = 77777;

    public void showWorkPose() {
        setPhase(WORKING_PHASE);

        try {
            imgPose.setImageResource(arrImgId[currentIndex]);

            getSupportActionBar().setTitle(pose_names[currentIndex]);

            // Linear search in which the last matching name wins; if none matches, match stays 0
            // and the first catalog entry's description is shown.
            int match = 0;
            for (int i = 0; i < data.PoseCatalog.poses.size(); i++) {
                if (data.PoseCatalog.poses.get(i).name.equals(pose_names[currentIndex])) match = i;
            }
            des_text.setText(data.PoseCatalog.poses.get(match).description);
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }

        if (mCountDownTimer != null) {

            mCountDownTimer.cancel();
        }

        // stop a whistle still playing and release it, then play it again
        try {
            if (mp != null) {
                if (mp.isPlaying()) mp.stop();
                mp.release();
                mp = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        playWhistle();


        int seconds = time_array[currentIndex];
        mProgressBar_work_start.setMax(seconds);
        // With 30 seconds the timer runs 31000 ms; because onTick truncates, the first tick reads
        // 30 instead of 29.
        startCountdown(1000 + seconds * 1000, mTimer_text_work_start, mProgressBar_work_start, seconds - 2, currentIndex);
        // Incremented after the timer starts, so the timer keeps the index of the pose being
        // worked while the rest screen and the end check see the next one.
        currentIndex++;


    }

    /**
     * Errors from a player in a bad state are printed and ignored, and the field is cleared only
     * on success.
     */
    public void stopTickSound() {
        try {
            if (mpTick != null) {
                if (mpTick.isPlaying()) mpTick.stop();
                mpTick.release();
                mpTick = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

    }

    /**
     * Skip acts only during rest and starts the work phase early. Done acts only during work,
     * ending the session once every pose is done and otherwise going to rest.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSkip:
                if (phase == RESTING_PHASE) {
                    if (mCountDownTimer != null) {

                        mCountDownTimer.cancel();
                    }
                    showWorkPose();
                }

                break;
            case R.id.btDone:
                if (phase == WORKING_PHASE) {

                    if (currentIndex >= totalPoses) {
                        if (mCountDownTimer != null) {

                            mCountDownTimer.cancel();
                        }
                        Intent intent = new Intent(YogaCustomExercise.this, CompleteCustomYoga.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        YogaCustomExercise.this.finish();
                        // interstitialAd exists only for sessions other than 1 and 3, as created
                        // in onCreate.
                        if (interstitialAd != null)
                            interstitialAd.showAd();
                    } else {
                        showRestPose();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_custom_exercise);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Keeps the display awake for the whole session.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Binding layout component
        mTimer_text = findViewById(R.id.tvTimer);
        btSkip = findViewById(R.id.btSkip);
        btDone = findViewById(R.id.btDone);
        mNextPoseTextView = findViewById(R.id.tvNextPose);
        imgNextPose = findViewById(R.id.imgNextPose);
        mProgressBar = findViewById(R.id.timerprogressBar);
        mProgressBar_work_start = findViewById(R.id.timerprogressBar_work_start);
        mTimer_text_work_start = findViewById(R.id.tvTimer_work_start);
        imgPose = findViewById(R.id.imgPoses);
        des_text = findViewById(R.id.tvDiscription);


        mRestTimeView = findViewById(R.id.mRestTimeView);
        mWorkStartView = findViewById(R.id.mWorkStartView);
        //initialize a database of poses

        if (data.PoseCatalog.poses == null || data.PoseCatalog.poses.size() <= 0) {

            // Loads the shared static catalog only when it is empty; the open, prepare, read,
            // close order is kept, and later screens reuse the result.
            data.PoseDataLoader loader = new data.PoseDataLoader(this);
            loader.open();
            loader.prepare();
            data.PoseCatalog.poses = loader.readPoses();
            loader.close();
        }


        mTimer = new Timer();

        //TTS
        mTTS = new TextToSpeech(this, this);

        //Load extra data from intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra defaults to session 0, while a missing time_array leaves the field
            // null.
            id_position_exercise = extras.getInt("id_position_exercise", 0);
            time_array = extras.getIntArray("time_array");
        }

        // A value outside 0..7 matches no case and leaves pose_names and arrImgId null.
        switch (id_position_exercise) {
            case 0:
                pose_names = getResources().getStringArray(R.array.list_yoga1);
                arrImgId = arrImgId_pose1;
                break;
            case 1:
                pose_names = getResources().getStringArray(R.array.list_yoga2);
                arrImgId = arrImgId_pose2;
                break;
            case 2:
                pose_names = getResources().getStringArray(R.array.list_yoga3);
                arrImgId = arrImgId_pose3;
                break;
            case 3:
                pose_names = getResources().getStringArray(R.array.list_yoga4);
                arrImgId = arrImgId_pose4;
                break;
            case 4:
                pose_names = getResources().getStringArray(R.array.list_yoga5);
                arrImgId = arrImgId_pose5;
                break;
            case 5:
                pose_names = getResources().getStringArray(R.array.list_yoga6);
                arrImgId = arrImgId_pose6;
                break;
            case 6:
                pose_names = getResources().getStringArray(R.array.list_yoga7);
                arrImgId = arrImgId_pose7;
                break;
            case 7:
                pose_names = getResources().getStringArray(R.array.list_yoga8);
                arrImgId = arrImgId_pose8;
                break;
        }


        //set CLick listeners
        btSkip.setOnClickListener(this);
        btDone.setOnClickListener(this);

        //show first REST pose
        showRestPose();


        // Creates the interstitial for every session except 1 and 3.
        if (id_position_exercise != 1 && id_position_exercise != 3 && interstitialAd == null) {
            interstitialAd = new AdHelper(this);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_yoga, menu);
        // Kept so that setMenuTitle can update the counter item later.
        mOptionsMenu = menu;

        return true;
    }

    /**
     * Cancelling the timer keeps onFinish from opening another screen after the activity is gone;
     * players still playing are stopped, and every player and the speech engine are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //cancel timer count
        if (mCountDownTimer != null) {

            mCountDownTimer.cancel();
        }

        // stop sounds still playing
        try {
            if (mp != null) {
                if (mp.isPlaying()) mp.stop();
                mp.release();
                mp = null;
            }
            if (mpFinish != null) {
                if (mpFinish.isPlaying()) mpFinish.stop();
                mpFinish.release();
                mpFinish = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Releases the tick player, and the speech engine is shut down after it.
        stopTickSound();
        if (mTTS != null) {
            mTTS.shutdown();
        }
    }

    //OnInitListener of TTS
    @Override
    public void onInit(int status) {
        // On failure or a missing or unsupported US English voice, the 3, 2, 1 countdown falls
        // back to tick sounds. speak() still sends the other cues whenever mTTS is non-null.
        if (status == TextToSpeech.SUCCESS) {
            if (mTTS == null) {
                return;
            }
            int result = mTTS.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                mIsTTSInit = false;

            } else {
                mIsTTSInit = true;


            }
        } else {
            mIsTTSInit = false;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Shows the upcoming pose number; for example, after the first work phase currentIndex is
        // 1, so the rest screen reads "2/5".
        setMenuTitle((currentIndex + 1) + "/" + totalPoses);
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Null for sessions 1 and 3; otherwise it is shown when Done ends the session.
     */
    private AdHelper interstitialAd = null;

}
