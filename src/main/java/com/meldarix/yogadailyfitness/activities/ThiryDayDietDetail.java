/*
 * Shows one day's meals in five groups (breakfast, second breakfast, lunch, snack, dinner), with a
 * checkbox that switches between a regular and a vegetarian plan. onCreate runs initViews, which
 * reads the day index from the intent and sets the title, then refreshDiet, which picks a plan
 * from the stored choice or the checkbox and fills the five text views through formatItems. Both
 * plans live in static lists on AppSettings, filled by loadDietPlans only while empty. A checkbox
 * click runs onVegetarianToggled, which saves the new state and redraws. A banner loads unless ads
 * are removed, and going back saves the day index and may show an ad through AdHelper.
 */
package com.meldarix.yogadailyfitness.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldarix.yogadailyfitness.R;

import java.util.ArrayList;

import ads.AdHelper;

import utils.DietDay;

public class ThiryDayDietDetail extends AppCompatActivity {

    private ArrayList<String> breakfastItems;
    private ArrayList<String> secondBreakfastItems;
    private ArrayList<String> lunchItems;
    private ArrayList<String> snackItems;
    private ArrayList<String> dinnerItems;
    private TextView breakfastView;
    private TextView secondBreakfastView;
    private TextView lunchView;
    private TextView snackView;
    private TextView dinnerView;
    private CheckBox vegetarianCheckBox;
    private TextView choiceView;
    /**
     * Points at one of the shared static plan lists on AppSettings, not at a copy of it.
     */
    private ArrayList<DietDay> dietDays;
    /**
     * Zero-based index into dietDays, taken from the "diet_position" extra.
     */
    private int dayIndex;
    private AdView adView;
    private AdRequest adRequest;
    private AdHelper adHelper = null;
    private boolean vegetarianChecked = false;

    /**
     * Puts "- " before each item and a line break between items, so ["Oats", "Tea"] becomes "-
     * Oats\n- Tea", and an empty list gives "".
     */
    private String formatItems(ArrayList<String> list) {
        String text = "";
        for (int i = 0; i < list.size(); i++) {
            StringBuilder stringBuilder;
            if (i == 0) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(text);
                stringBuilder.append("- ");
                text = stringBuilder.toString();
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(text);
                stringBuilder.append("\n- ");
                text = stringBuilder.toString();
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append(text);
            stringBuilder.append(list.get(i));
            text = stringBuilder.toString();
        }
        return text;
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        breakfastView = findViewById(R.id.tvBreakFast);
        secondBreakfastView = findViewById(R.id.tvSecondBreakFast);
        lunchView = findViewById(R.id.tvLunch);
        snackView = findViewById(R.id.tvAfternoonSnack);
        dinnerView = findViewById(R.id.tvDinner);
        vegetarianCheckBox = findViewById(R.id.checkboxVegetarian);
        choiceView = findViewById(R.id.tvChoice);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If no extras arrive, dayIndex keeps its default of 0, which is the first day.
            dayIndex = extras.getInt("diet_position", 0);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getResources().getString(R.string.str_day));
        stringBuilder.append(" ");
        // The title is one-based: index 0 is shown as the str_day text followed by " 1".
        stringBuilder.append(dayIndex + 1);
        getSupportActionBar().setTitle(stringBuilder.toString());
        getSupportActionBar().setSubtitle(getResources().getString(R.string.diet_plan));
        // AdHelper is created only once per activity and is used by onBackPressed.
        if (adHelper == null) {
            adHelper = new AdHelper(this);
        }
    }

    /**
     * Switches between the vegetarian and the regular diet plan and stores the choice.
     */
    private void onVegetarianToggled() {
        // "iam_vega" names both the preferences file and the key; refreshDiet reads the same pair
        // back.
        SharedPreferences.Editor editor = getSharedPreferences("iam_vega", MODE_PRIVATE).edit();
        this.dietDays = new ArrayList();
        // A missing checkbox counts as not vegetarian.
        boolean isVegetarian = this.vegetarianCheckBox != null && this.vegetarianCheckBox.isChecked();
        if (isVegetarian) {
            // Plain assignment, so dietDays and the static list are the same object.
            this.dietDays = utils.AppSettings.dietVegaList;
        } else {
            this.dietDays = utils.AppSettings.dietList;
        }
        // The choice is saved before the list is checked, so it is stored even if the plans still
        // have to be loaded.
        editor.putBoolean("iam_vega", isVegetarian);
        editor.apply();
        // loadDietPlans fills the static lists and sets dietDays again from the checkbox state.
        if (this.dietDays == null || this.dietDays.size() <= 0) {
            loadDietPlans();
        }
        // dayIndex has to be below the plan size, or get throws IndexOutOfBoundsException.
        this.breakfastItems = this.dietDays.get(this.dayIndex).getBreakfast();
        this.breakfastView.setText(formatItems(this.breakfastItems));
        this.secondBreakfastItems = this.dietDays.get(this.dayIndex).getSecondBreakfast();
        this.secondBreakfastView.setText(formatItems(this.secondBreakfastItems));
        this.lunchItems = this.dietDays.get(this.dayIndex).getLunch();
        this.lunchView.setText(formatItems(this.lunchItems));
        this.snackItems = this.dietDays.get(this.dayIndex).getSnack();
        this.snackView.setText(formatItems(this.snackItems));
        this.dinnerItems = this.dietDays.get(this.dayIndex).getDinner();
        this.dinnerView.setText(formatItems(this.dinnerItems));
    }

    /**
     * Shows the diet of the day, using the stored vegetarian choice.
     */
    public void refreshDiet() {
        SharedPreferences shared_preferences = getSharedPreferences("iam_vega", MODE_PRIVATE);
        if (shared_preferences != null) {
            // Reads false when nothing has been stored yet, so the regular plan is the default.
            this.vegetarianChecked = shared_preferences.getBoolean("iam_vega", false);
        }
        this.dietDays = new ArrayList();
        // The vegetarian plan is chosen if either the checkbox or the stored flag is set; for
        // example, with a stored true and an unchecked box at start, the vegetarian list is shown.
        if ((this.vegetarianCheckBox == null || !this.vegetarianCheckBox.isChecked()) && !this.vegetarianChecked) {
            this.dietDays = utils.AppSettings.dietList;
            // Sets the checkbox to the chosen plan so that the next toggle starts from what is
            // shown.
            this.vegetarianCheckBox.setChecked(false);
        } else {
            this.dietDays = utils.AppSettings.dietVegaList;
            this.vegetarianCheckBox.setChecked(true);
        }
        if (this.dietDays == null || this.dietDays.size() <= 0) {
            loadDietPlans();
        }
        this.breakfastItems = this.dietDays.get(this.dayIndex).getBreakfast();
        this.breakfastView.setText(formatItems(this.breakfastItems));
        this.secondBreakfastItems = this.dietDays.get(this.dayIndex).getSecondBreakfast();
        this.secondBreakfastView.setText(formatItems(this.secondBreakfastItems));
        this.lunchItems = this.dietDays.get(this.dayIndex).getLunch();
        this.lunchView.setText(formatItems(this.lunchItems));
        this.snackItems = this.dietDays.get(this.dayIndex).getSnack();
        this.snackView.setText(formatItems(this.snackItems));
        this.dinnerItems = this.dietDays.get(this.dayIndex).getDinner();
        this.dinnerView.setText(formatItems(this.dinnerItems));
    }

    /**
     * Loads the AdMob banner.
     */
    public void loadAdBanner() {
        // The view comes from the layout, and the banner frame is revealed only in onAdLoaded.
        this.adView = findViewById(R.id.adView_mainActivity);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.setAdListener(new AdListener() {
            // The frame is made visible and slid in from the bottom only once an ad has arrived.
            public void onAdLoaded() {
                FrameLayout frameAdview = ThiryDayDietDetail.this.findViewById(R.id.frame_adview);
                frameAdview.setVisibility(View.VISIBLE);
                frameAdview.startAnimation(AnimationUtils.makeInChildBottomAnimation(ThiryDayDietDetail.this.adView.getContext()));
            }
        });
        this.adView.loadAd(this.adRequest);
    }

    /**
     * Loads the regular and vegetarian diet plans if they are not loaded yet.
     */
    public void loadDietPlans() {
        // Each list is loaded only when it is null or empty, so later calls and other screens
        // reuse the cached static list.
        if (utils.AppSettings.dietList == null || utils.AppSettings.dietList.size() <= 0) {
            utils.AppSettings.dietList = new ArrayList();
            // "diet" and "diet_vega" are the names passed to AppSettings.loadDietList for the two
            // plans.
            utils.AppSettings.dietList = utils.AppSettings.loadDietList(this, "diet");
        }
        if (utils.AppSettings.dietVegaList == null || utils.AppSettings.dietVegaList.size() <= 0) {
            utils.AppSettings.dietVegaList = new ArrayList();
            utils.AppSettings.dietVegaList = utils.AppSettings.loadDietList(this, "diet_vega");
        }
        this.dietDays = new ArrayList();
        // Reads the checkbox directly, not the stored preference, so it must run after refreshDiet
        // has set the checkbox.
        if (this.vegetarianCheckBox.isChecked()) {
            this.dietDays = utils.AppSettings.dietVegaList;
        } else {
            this.dietDays = utils.AppSettings.dietList;
        }
    }

    public void onBackPressed() {
        // Saves the current day index before the activity finishes.
        utils.AppSettings.saveDayPosition(this, this.dayIndex);
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        // adHelper.showAd is called after the back transition has started.
        if (adHelper != null) {
            adHelper.showAd();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_plan_detail);
        initViews();
        refreshDiet();
        vegetarianCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onVegetarianToggled();
            }
        });
        // With ads removed, adView stays null, which the null checks in onDestroy, onPause and
        // onResume depend on.
        if (!utils.AppSettings.adsRemoved) {
            loadAdBanner();
        }
    }

    /**
     * Destroys the banner together with the activity.
     */
    public void onDestroy() {
        super.onDestroy();
        // adView is null when ads are removed, because loadAdBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    protected void onPause() {
        super.onPause();
        // The banner is paused with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
