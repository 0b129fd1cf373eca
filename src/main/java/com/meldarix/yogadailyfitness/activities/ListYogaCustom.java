/*
 * Shows a fixed plan of eight exercises, each with a duration and an image, and opens
 * ListPrepareWorkout for the row the user taps. onCreate sets up the toolbar, loads a banner ad
 * when needed, reads the names from resources and binds them through ExerciseListAdapter. The
 * lifecycle methods pass pause, resume and destroy on to the banner whenever one was looked up.
 * The shared static flag AppSettings.adsRemoved decides whether a banner is requested at all.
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

import utils.AppSettings;

public class ListYogaCustom extends AppCompatActivity {

    /**
     * Durations and image ids are parallel arrays indexed by row, so entry i of each belongs with
     * entry i of gymNames; both hold eight entries.
     */
    private int[] durations = {5, 5, 5, 5, 7, 6, 5, 6};
    private int[] imageIds = {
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
    private ExerciseListAdapter listAdapter;
    private AdRequest adRequest;
    private AdView adView;

    /**
     * Finds the banner view, builds a default request and attaches a listener. The enclosing frame
     * is made visible and slides up from the bottom only once an ad actually loads, so a failed
     * load leaves the frame as the layout defines it.
     */
    public void loadBannerAd() {
        this.adView = findViewById(R.id.adView_mainActivity);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout frameLayout = ListYogaCustom.this.findViewById(R.id.frame_adview);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(ListYogaCustom.this.adView.getContext()));
            }
        });
        if (adView != null) {
            adView.loadAd(this.adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super so that the right-sliding transition replaces the default one for
        // the finishing activity, mirroring the left slide used when a workout is opened.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.yoga_pose_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ListView listView = findViewById(R.id.lvGyms);
        // Checking the flag before any request means no ad is fetched once ads are removed; adView
        // then stays null and the lifecycle hooks below skip it.
        if (!AppSettings.adsRemoved) {
            loadBannerAd();
        }
        this.imageNames = getResources().getStringArray(R.array.test_nameImage);
        this.gymNames = getResources().getStringArray(R.array.str_list_gym);
        getSupportActionBar().setTitle(getResources().getString(R.string.yoga_plan));
        // The adapter receives the names from the str_list_gym array together with the two fixed
        // arrays, so the array lengths must line up row by row.
        this.listAdapter = new ExerciseListAdapter(this, this.gymNames, this.durations, this.imageIds);
        listView.setAdapter(this.listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(ListYogaCustom.this, ListPrepareWorkout.class);
                // The zero-based row position is the only data sent, under the key idExercise; for
                // example, tapping the third row sends 2.
                intent.putExtra("idExercise", position);
                ListYogaCustom.this.startActivity(intent);
                ListYogaCustom.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null whenever the banner was never looked up, for example with ads removed,
        // which is why each lifecycle hook checks it.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's up arrow is handled here, by taking the same back path so the same
        // exit animation plays; every other item goes to the superclass.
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
