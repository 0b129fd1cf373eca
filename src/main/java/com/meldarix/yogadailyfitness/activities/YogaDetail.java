/*
 * Pages through the shared pose catalog one pose at a time, showing its image, its name as the
 * title and its description. onCreate resolves drawable ids from the names in a string-array
 * resource and opens at the "id_position_yoga" extra. The previous and next buttons move that
 * index, and updateButton hides whichever button would step past either end. Image i is paired
 * with catalog entry i. A banner ad loads unless ads were removed, with its lifecycle forwarded in
 * onPause, onResume and onDestroy, and an interstitial is shown on back press when one was
 * created.
 */
package com.meldarix.yogadailyfitness.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldarix.yogadailyfitness.R;

import ads.AdHelper;

public class YogaDetail extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgPose;
    private TextView des_text;
    private Button btPrev;
    private Button btNext;
    private String[] arrImgName;
    private int index = 0;
    private int[] arrImgId;
    /**
     * Replaced in onCreate by the length of the image-name array.
     */
    private int countPage = 39;
    private AdView mAdview_mainActivity;

    /**
     * The ad frame stays as the layout sets it until an ad loads; then it is made visible and
     * slides in from the bottom.
     */
    public void loadAdView() {
        this.mAdview_mainActivity = findViewById(R.id.adView_mainActivity);

        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdview_mainActivity.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout frameLayout = YogaDetail.this.findViewById(R.id.frame_adview);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(YogaDetail.this.mAdview_mainActivity.getContext()));
            }
        });
        if (this.mAdview_mainActivity != null) {
            this.mAdview_mainActivity.loadAd(adRequest);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        // Present only when the starting index was even.
        if (interstitialAd != null)
            interstitialAd.showAd();

    }

    @Override
    public void onClick(View v) {
        // The index moves before the views update, and the button hiding in updateButton keeps it
        // within 0..countPage-1.
        switch (v.getId()) {
            case (R.id.btPreviousPage):
                index--;
                if (imgPose != null) {
                    imgPose.setImageResource(arrImgId[index]);
                }
                try {
                    // A failure setting the title is printed, and the description is still
                    // updated.
                    getSupportActionBar().setTitle(data.PoseCatalog.poses.get(index).name);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (des_text != null)
                    des_text.setText(data.PoseCatalog.poses.get(index).description);

                break;

            case (R.id.btNextPage):
                index++;
                if (imgPose != null) {
                    imgPose.setImageResource(arrImgId[index]);
                }
                try {
                    getSupportActionBar().setTitle(data.PoseCatalog.poses.get(index).name);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (des_text != null)
                    des_text.setText(data.PoseCatalog.poses.get(index).description);
                break;

            // Other views return early and skip the button refresh.
            default:
                return;
        }
        updateButton(index, countPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_yoga);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        imgPose = findViewById(R.id.imgYoga);
        des_text = findViewById(R.id.tvDiscription);
        btPrev = findViewById(R.id.btPreviousPage);
        btNext = findViewById(R.id.btNextPage);
        arrImgName = getResources().getStringArray(R.array.test_nameImage);
        countPage = arrImgName.length;
        // This screen never loads the catalog itself, so it closes when the catalog is null or
        // there are no image names.
        if (countPage <= 0 || data.PoseCatalog.poses == null) {
            YogaDetail.this.finish();
            return;
        }
        arrImgId = new int[countPage];

        //resolve drawable ids from image names
        for (int i = 0; i < countPage; i++) {
            // getIdentifier returns 0 for a name with no matching drawable.
            arrImgId[i] = getResources().getIdentifier(arrImgName[i],
                    "drawable", getPackageName());
        }

        //Set EventHandler for Button
        btPrev.setOnClickListener(this);
        btNext.setOnClickListener(this);

        //getIntent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            index = extras.getInt("id_position_yoga", 0);
        }

        // An interstitial is prepared only for an even starting index: 4 gets one and 5 does not.
        if (index % 2 == 0) {
            if (interstitialAd == null)
                interstitialAd = new AdHelper(this);
        }


        //set all button state
        updateButton(index, countPage);
        // set Source for ImageView
        try {
            // An index outside the arrays or the catalog throws; it is printed and leaves the
            // views as the layout set them.
            imgPose.setImageResource(arrImgId[index]);
            getSupportActionBar().setTitle(data.PoseCatalog.poses.get(index).name);
            des_text.setText(data.PoseCatalog.poses.get(index).description);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //if the app ads was removed, we don't need to initialize Admob
        if (!utils.AppSettings.adsRemoved) {
            // When ads are removed, no AdView is bound, so the lifecycle calls below skip it
            // through their null checks.
            loadAdView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdview_mainActivity != null) {
            mAdview_mainActivity.destroy();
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
    protected void onPause() {
        super.onPause();
        if (mAdview_mainActivity != null) {
            mAdview_mainActivity.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdview_mainActivity != null) {
            mAdview_mainActivity.resume();
        }

    }

    /**
     * Index 0 is checked first, so a single page hides both buttons. With 39 pages, index 0 shows
     * only Next, 38 shows only Previous, and anything between shows both.
     */
    private void updateButton(int indx, int count) {
        if (indx == 0) {
            btPrev.setVisibility(View.GONE);
            btNext.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        } else if (indx == count - 1) {
            btPrev.setVisibility(View.VISIBLE);
            btNext.setVisibility(View.GONE);
        } else {
            btPrev.setVisibility(View.VISIBLE);
            btNext.setVisibility(View.VISIBLE);
        }
    }

    private AdHelper interstitialAd = null;
}
