/*
 * Pages through tips stored in two parallel string arrays, one for titles and one for details,
 * with Previous and Next buttons. onCreate loads both arrays, takes the start index from the
 * "tips_detail" extra, shows that page and sets which buttons are visible. onClick moves the index
 * by one in either direction, redraws both texts and calls updateNavButtons, and that visibility
 * keeps the index inside the arrays. A banner loads unless ads are removed, and an AdHelper is
 * created only when the start index is even, so going back shows an ad only from those pages.
 */
package com.meldarix.yogadailyfitness.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldarix.yogadailyfitness.R;

import ads.AdHelper;

import utils.AppSettings;

public class TipsDetail extends AppCompatActivity implements View.OnClickListener {
    private String[] tipDetails;
    private String[] tipTitles;
    private Button nextButton;
    private Button previousButton;
    private int currentIndex = 0;
    /**
     * Set from initialPageCount in onCreate; both arrays need at least this many entries for Next
     * to reach the last page.
     */
    private int pageCount = 12;
    private TextView descriptionView;
    private TextView titleView;
    private AdRequest adRequest;
    private AdView adView;
    private AdHelper adHelper = null;
    private int initialPageCount = 12;

    /**
     * Only one branch runs per call; with count 12, index 0 hides Previous, index 11 hides Next,
     * and indexes 1 to 10 show both.
     */
    private void updateNavButtons(int index, int count) {
        if (index == 0) {
            this.previousButton.setVisibility(View.GONE);
        } else if (index == count - 1) {
            this.nextButton.setVisibility(View.GONE);
        } else {
            this.previousButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
        }
    }

    public void loadAd() {
        this.adView = findViewById(R.id.adView_mainActivity);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                FrameLayout frameAdView = TipsDetail.this.findViewById(R.id.frame_adview);
                frameAdView.setVisibility(View.VISIBLE);
                frameAdView.startAnimation(AnimationUtils.makeInChildBottomAnimation(TipsDetail.this.adView.getContext()));
            }
        });
        this.adView.loadAd(this.adRequest);
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        if (this.adHelper != null) {
            this.adHelper.showAd();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btNextPage:
                // There is no bound check here; the index stays in range because Next is hidden at
                // pageCount - 1.
                this.currentIndex++;
                if (this.titleView != null) {
                    this.titleView.setText(this.tipTitles[this.currentIndex]);
                }
                if (this.descriptionView != null) {
                    this.descriptionView.setText(this.tipDetails[this.currentIndex]);
                    break;
                }
                break;
            case R.id.btPreviousPage:
                // The index stays at or above 0 because Previous is hidden on the first page.
                this.currentIndex--;
                if (this.titleView != null) {
                    this.titleView.setText(this.tipTitles[this.currentIndex]);
                }
                if (this.descriptionView != null) {
                    this.descriptionView.setText(this.tipDetails[this.currentIndex]);
                    break;
                }
                break;
            default:
                // Any other view returns early, which skips the button update.
                return;
        }
        updateNavButtons(this.currentIndex, this.pageCount);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.titleView = findViewById(R.id.tvTitle);
        this.descriptionView = findViewById(R.id.tvDiscription);
        this.previousButton = findViewById(R.id.btPreviousPage);
        this.nextButton = findViewById(R.id.btNextPage);
        if (this.titleView != null) {
            // Marking the title as selected lets it scroll as a marquee, if the layout sets
            // marquee ellipsizing.
            this.titleView.setSelected(true);
        }
        if (!AppSettings.adsRemoved) {
            loadAd();
        }
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.tipTitles = getResources().getStringArray(R.array.list_tips_title);
        this.tipDetails = getResources().getStringArray(R.array.list_tips_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If no extra arrives, the index stays at 0, the first tip.
            this.currentIndex = extras.getInt("tips_detail", 0);
        }
        // Even start indexes only: from an odd start, adHelper stays null and onBackPressed skips
        // the ad.
        if (this.currentIndex % 2 == 0 && this.adHelper == null) {
            this.adHelper = new AdHelper(this);
        }
        this.pageCount = this.initialPageCount;
        // Called before the first texts are set, so the buttons match the starting page.
        updateNavButtons(this.currentIndex, this.initialPageCount);
        // The start index must be within both arrays, or the array access throws.
        this.titleView.setText(this.tipTitles[this.currentIndex]);
        this.descriptionView.setText(this.tipDetails[this.currentIndex]);
    }

    public void onDestroy() {
        super.onDestroy();
        // adView stays null when ads are removed, because loadAd never ran.
        if (this.adView != null) {
            this.adView.destroy();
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
        // The banner is paused here and resumed in onResume, following the activity's lifecycle.
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
