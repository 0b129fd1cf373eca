/*
 * Shows one of two string lists, tips or videos, chosen by the int extra "yoga_other_item".
 * Tapping a row either opens TipsDetail with the row position or opens the video link at that
 * position once the network check passes. Unless AppSettings.adsRemoved is set, a banner is
 * loaded, and its AdView is paused, resumed and destroyed alongside the screen. Only the video
 * list creates an AdHelper, and that helper shows an ad when the user leaves through back.
 */
package com.meldarix.yogadailyfitness.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldarix.yogadailyfitness.R;

import adapters.YogaItemAdapter;
import ads.AdHelper;
import utils.AppSettings;

/** * The type List other item.
 */
public class ListOtherItem extends AppCompatActivity {
	/**
	 * The Adapter.
	 */
	private YogaItemAdapter adapter;
	/**
	 * Row titles; subtitles is built in onCreate with the same length.
	 */
	private String[] values;
	private String[] subtitles;
	private AdRequest adRequest;
	private AdView adView;
	private int iconResId = R.drawable.ic_music_item;
	/**
	 * List code: 33333 selects tips and 44444 selects videos; 11111 stays in place when the intent
	 * carries no extras.
	 */
	private int itemType = 11111;
	/**
	 * Result of the last check, updated by isNetworkConnected.
	 */
	private Boolean isConnected = false;
	private AdHelper adHelper = null;

	/**
	 * The banner frame is made visible and slid in from the bottom only once an ad has loaded;
	 * until then it keeps the visibility the layout gives it.
	 */
	public void setUpAds() {

		adView = findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder().build();
		adView.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				final FrameLayout adViewLayout = findViewById(R.id.frame_adview);
				adViewLayout.setVisibility(View.VISIBLE);
				adViewLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(adView.getContext()));
			}
		});
		adView.loadAd(adRequest);
	}

	/**
	 * Returns true while an active network reports itself connected.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which counts as not
		// connected.
		isConnected = ni != null && ni.isConnected();
		return isConnected;
	}

	public void showNoInternetDialog() {

		// A title-less dialog whose single button only closes it; it does not retry the link.
		final Dialog dialog = new Dialog(ListOtherItem.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.connect_internet_dialog);
		TextView tv = dialog.findViewById(R.id.btTry);
		tv.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				if (dialog != null)
				{
					dialog.cancel();
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Looked up by the tapped row's position in the video list, so its order must match
	 * R.array.list_yoga_video, and it needs an entry for each row (30 here).
	 */
	private String[] videoUrls = new String[]
	{
			"https://youtu.be/oBu-pQG6sTY", "https://youtu.be/TB2ISQZ5Mb0",
			"https://youtu.be/FqGHWXjgn-M", "https://youtu.be/gLQsM6geGzs",
			"https://youtu.be/mHb71QonmXo", "https://youtu.be/tWPpdP4IhEY",
			"https://youtu.be/P1SvHXqenPs", "https://youtu.be/UlW77conmAc",
			"https://youtu.be/1erFYeJo_r4", "https://youtu.be/8AakYeM23sI",
			"https://youtu.be/6mDyGogsMtQ", "https://youtu.be/PZwc6gWmOyQ",
			"https://youtu.be/yM3SzM2NPj0", "https://youtu.be/4nbfvTXGSmA",
			"https://youtu.be/q17VxeBtKeY", "https://youtu.be/oifIkMgm40o",
			"https://youtu.be/kYkWDrKlCfE", "https://youtu.be/jMvX8EV_OlU",
			"https://youtu.be/D-46IdZwYjE", "https://youtu.be/0I8w5iAogaM",
			"https://youtu.be/LP64pPFx8Mc", "https://youtu.be/k-A6uxFleL0",
			"https://youtu.be/7fR9Lamq0ms", "https://youtu.be/pJUKw4LwkXM",
			"https://youtu.be/FMZtaaGxzsc", "https://youtu.be/cd46opJN00s",
			"https://youtu.be/j5cE7h51nLQ", "https://youtu.be/vljYUYebZtY",
			"https://youtu.be/VIAM_cjkLyo", "https://youtu.be/3clA1GUh-0Q"
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
				R.anim.anim_slide_out_right);
		// adHelper is created only for the video list, so only that list shows an ad on leaving.
		if (adHelper != null) {
			adHelper.showAd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yoga_pose_activity);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		ListView lvGyms = findViewById(R.id.lvGyms);

		// With ads removed, adView stays null, which is why the lifecycle methods check it.
		if (!AppSettings.adsRemoved)
		{
			setUpAds();
		}


		Bundle bd = getIntent().getExtras();
		if (bd != null) {
			// A missing key gives 0; with no extras at all, itemType keeps 11111.
			itemType = bd.getInt("yoga_other_item", 0);
		}
		String title = "";
		// Picks the title, the row strings and the icon; only the two codes below are handled.
		switch (itemType) {
			case 33333: // tips
				title = getResources().getString(R.string.app_name_tips);
				values = getResources().getStringArray(R.array.list_tips_title);
				iconResId = R.drawable.circle_shape;
				break;
			case 44444: // List video
				title = getResources().getString(R.string.app_name_videos);
				values = getResources().getStringArray(R.array.list_yoga_video);
				iconResId = R.drawable.ic_video_item;
				if (adHelper == null) {
					adHelper = new AdHelper(this);
				}
				break;
		}

		getSupportActionBar().setTitle(title);
		// Tip rows are numbered from 1, so the third row gets "3"; video rows get empty subtitles.
		subtitles = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			if (itemType == 33333) { // tips
				subtitles[i] = "" + (i + 1);
			} else {
				subtitles[i] = "";
			}

		}

		// Set list view adapter
		adapter = new YogaItemAdapter(this, values, subtitles, iconResId);
		lvGyms.setAdapter(adapter);
		lvGyms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = null;
				switch (itemType) {
					case 33333: // tips
						intent = new Intent(ListOtherItem.this, TipsDetail.class);
						intent.putExtra("tips_detail", position);
						startActivity(intent);
						break;
					case 44444: // List video
						// Connectivity is checked again on every tap.
						isConnected = isNetworkConnected();
						if (!isConnected)
						{
							showNoInternetDialog();
						}
						else
						{
							// ACTION_VIEW leaves it to the system to choose an app that can open
							// the link.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrls[position])));
						}
						break;
				}
				// The slide-left animation runs after every tap, even when only the dialog was
				// shown.
				overridePendingTransition(R.anim.anim_slide_in_left,
						R.anim.anim_slide_out_left);
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The banner is destroyed with the screen, and only if setUpAds created it.
		if (adView != null) adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) adView.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}

}
