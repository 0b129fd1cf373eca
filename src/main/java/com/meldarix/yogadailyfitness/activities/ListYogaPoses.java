/*
 * Lists yoga content in one of two modes, picked by the integer extra yoga_poses. In mode 11111,
 * pose titles come from the static PoseCatalog and images are resolved by name, and a tap opens
 * YogaDetail. In mode 22222, the exercise names and the fixed image and duration arrays are shown,
 * and a tap opens YogaExercise. The field screenMode is set once in onCreate and then read again
 * by the click listener to choose the target screen. Certain rows also trigger an interstitial ad
 * after the next screen has been started.
 */
package com.meldarix.yogadailyfitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldarix.yogadailyfitness.R;

import adapters.ExerciseListAdapter;
import adapters.PoseListAdapter;

import data.PoseCatalog;

import ads.AdHelper;

import utils.AppSettings;

public class ListYogaPoses extends AppCompatActivity {

    /**
     * These are parallel arrays with eight entries, used only in mode 22222, where row i shows
     * gymNames[i] with duration i and image i.
     */
    private int[] exerciseDurations = {5, 5, 5, 5, 7, 6, 5, 6};
    /**
     * Stays at 11111, the pose-list mode, when the intent carries no extras at all.
     */
    private int screenMode = 11111;
    private int[] poseImageIds = {
            R.drawable.yo_02,
            R.drawable.yo_06,
            R.drawable.yo_04,
            R.drawable.yo_50,
            R.drawable.yo_21,
            R.drawable.yo_12,
            R.drawable.yo_01,
            R.drawable.yo_05
    };
    private String[] gymNames;
    private String[] imageNames;
    private PoseListAdapter poseAdapter;
    private ExerciseListAdapter exerciseAdapter;
    private AdRequest adRequest;
    private AdView adView;
    /**
     * These hold whatever the active mode displays; in mode 22222 they refer to gymNames and
     * poseImageIds directly instead of holding copies.
     */
    private int[] poseImages;
    private String[] poseTitles;
    /**
     * Created lazily in onCreate, so it is non-null by the time any row can be tapped.
     */
    private AdHelper interstitialAd = null;

    /**
     * Shows the banner frame with a slide-up animation only after an ad has loaded.
     */
    public void loadBannerAd() {
        this.adView = findViewById(R.id.adView_mainActivity);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout frameLayout = ListYogaPoses.this.findViewById(R.id.frame_adview);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(ListYogaPoses.this.adView.getContext()));
            }
        });
        this.adView.loadAd(this.adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String title;
        super.onCreate(bundle);
        setContentView(R.layout.yoga_pose_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        final ListView listView = findViewById(R.id.lvGyms);
        if (!AppSettings.adsRemoved) {
            loadBannerAd();
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack yoga_poses, getInt returns 0, which matches neither mode:
            // the title becomes empty, no adapter is set, and a tap only plays the slide
            // animation.
            this.screenMode = extras.getInt("yoga_poses", 0);
        }
        if (this.interstitialAd == null) {
            this.interstitialAd = new AdHelper(this);
        }
        this.imageNames = getResources().getStringArray(R.array.test_nameImage);
        this.gymNames = getResources().getStringArray(R.array.str_list_gym);
        if (this.screenMode != 11111) {
            if (this.screenMode != 22222) {
                title = "";
            } else {
                title = getResources().getString(R.string.app_name_exercise);
                this.poseTitles = this.gymNames;
                this.poseImages = this.poseImageIds;
            }
        } else {
            title = getResources().getString(R.string.app_name_instruction);
            // Each name in test_nameImage is looked up as a drawable in this package at run time;
            // getIdentifier returns 0 for a name that has no matching drawable.
            this.poseImages = new int[this.imageNames.length];
            for (int i = 0; i < this.imageNames.length; i++) {
                this.poseImages[i] = getResources().getIdentifier(this.imageNames[i], "drawable", getPackageName());
            }
            // Titles come from PoseCatalog, which MainActivity fills on a background thread. If
            // the catalog holds no poses, onCreate returns before the title, adapter and click
            // listener are set, and the screen shows an empty list.
            int size = PoseCatalog.poses.size();
            if (size <= 0 || PoseCatalog.poses == null) {
                return;
            }
            this.poseTitles = new String[size];
            for (int i = 0; i < size; i++) {
                this.poseTitles[i] = PoseCatalog.poses.get(i).title;
            }
        }
        getSupportActionBar().setTitle(title);
        // The adapter is picked by mode: PoseListAdapter takes titles and images, and
        // ExerciseListAdapter also takes the durations.
        if (this.screenMode == 11111) {
            this.poseAdapter = new PoseListAdapter(this, this.poseTitles, this.poseImages);
            listView.setAdapter(this.poseAdapter);
        } else if (this.screenMode == 22222) {
            this.exerciseAdapter = new ExerciseListAdapter(this, this.poseTitles, this.exerciseDurations, this.poseImages);
            listView.setAdapter(this.exerciseAdapter);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The mode is read again at tap time. This works because screenMode does not
                // change after onCreate.
                if (ListYogaPoses.this.screenMode == 11111) {
                    Intent intent = new Intent(ListYogaPoses.this, YogaDetail.class);
                    intent.putExtra("id_position_yoga", position);
                    ListYogaPoses.this.startActivity(intent);
                    // An interstitial is requested only for these pose rows, and only after the
                    // detail screen has been started; for example, tapping row 9 opens detail
                    // position 9 and then asks the helper to show an ad.
                    if (position == 9 || position == 17 || position == 29 || position == 33) {
                        if (ListYogaPoses.this.interstitialAd != null) {
                            ListYogaPoses.this.interstitialAd.showAd();
                        }
                    }
                } else if (ListYogaPoses.this.screenMode == 22222) {
                    Intent intent = new Intent(ListYogaPoses.this, YogaExercise.class);
                    intent.putExtra("id_position_exercise", position);
                    ListYogaPoses.this.startActivity(intent);
                    // In the exercise list, only rows 3 and 7 request an interstitial, again after
                    // YogaExercise has been started.
                    if (position == 3 || position == 7) {
                        if (ListYogaPoses.this.interstitialAd != null) {
                            ListYogaPoses.this.interstitialAd.showAd();
                        }
                    }
                }
                // This runs for every tap, including taps in an unmatched mode where no activity
                // was started.
                ListYogaPoses.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner exists only when it was loaded in onCreate, so it is destroyed only then.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through onBackPressed so the right-slide exit animation plays;
        // every other item is passed to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
