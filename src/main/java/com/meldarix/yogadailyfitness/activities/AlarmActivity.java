/*
 * Lists the user's alarms through an adapter and lets them add, edit, delete or duplicate one, or
 * open the settings screen. Adding or editing goes through the EditAlarm screen. The alarm being
 * worked on is kept in selectedAlarm from the moment that screen is launched until
 * onActivityResult reads the returned extras back into it. selectedAlarm is also written into the
 * saved state as an Intent, so a pending add or edit survives the screen being recreated. After
 * each change, updateEmptyView shows or hides the placeholder.
 */
package com.meldarix.yogadailyfitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.alarm.EditAlarm;
import com.meldarix.yogadailyfitness.alarm.Preferences;

import adapters.AlarmAdapter;
import models.AlarmItem;
import ads.AdHelper;

public class AlarmActivity extends AppCompatActivity {

	/**
	 * Request codes tell onActivityResult which launch is returning; both REQUEST_ADD and
	 * REQUEST_EDIT expect selectedAlarm to have been set before the launch.
	 */
	private final int REQUEST_ADD = 0;
	private final int REQUEST_EDIT = 1;
	private final int REQUEST_SETTINGS = 2;
	private final int REQUEST_UNUSED = 3;

	/**
	 * Item ids added in onCreateContextMenu and matched in onContextItemSelected.
	 */
	private final int MENU_EDIT = 0;
	private final int MENU_DELETE = 1;
	private final int MENU_DUPLICATE = 2;

	/**
	 * The alarm handed to EditAlarm, held until its result comes back; null when no add or edit is
	 * pending.
	 */
	private AlarmItem selectedAlarm;
	private ListView alarmList;
	private LinearLayout emptyView;
	private AlarmAdapter adapter;
	private AdHelper adHelper;

	/**
	 * Placeholder is visible only when the adapter holds zero alarms; before onCreate has set both
	 * fields nothing happens.
	 */
	public void updateEmptyView() {
		if (emptyView != null && adapter != null) {
			emptyView.setVisibility((adapter.getCount() > 0) ? View.GONE : View.VISIBLE);
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			Intent i = new Intent(getBaseContext(), EditAlarm.class);
			// The tapped item is remembered so the editor's result is written back into that same
			// object.
			selectedAlarm = adapter.getItem(pos);
			selectedAlarm.writeToIntent(i);
			startActivityForResult(i, REQUEST_EDIT);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_ADD:
				if (resultCode == RESULT_OK) {
					// Returned extras overwrite the pending item, and only then is it added; a
					// cancelled add leaves the adapter unchanged.
					selectedAlarm.readFromIntent(data);
					adapter.add(selectedAlarm);
				}
				// Cleared on success and cancel alike, so onSaveInstanceState does not keep a
				// finished item.
				selectedAlarm = null;
				break;
			case REQUEST_EDIT:
				if (resultCode == RESULT_OK) {
					selectedAlarm.readFromIntent(data);
					adapter.update(selectedAlarm);
				}
				selectedAlarm = null;
				break;
			case REQUEST_SETTINGS:
				// Runs whatever result code the settings screen returns.
				adapter.reloadPreferences();
				break;
		}

		// Runs for every request code, including ones not handled above.
		updateEmptyView();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// info.position is the row that was long-pressed, available because the list was
		// registered for context menus.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int itemId = item.getItemId();
		if (itemId == MENU_EDIT) {
			Intent i = new Intent(getBaseContext(), EditAlarm.class);
			selectedAlarm = adapter.getItem(info.position);
			selectedAlarm.writeToIntent(i);
			startActivityForResult(i, REQUEST_EDIT);
		} else if (itemId == MENU_DELETE) {
			adapter.delete(info.position);
		} else if (itemId == MENU_DUPLICATE) {
			AlarmItem src = adapter.getItem(info.position);
			// Copies every field src writes into an Intent by a round trip through an empty
			// Intent, then renames it, e.g. "Morning" becomes "Morning (copy)".
			AlarmItem dup = new AlarmItem(this);
			Intent intent = new Intent();
			src.writeToIntent(intent);
			dup.readFromIntent(intent);
			dup.setTitle(src.getTitle() + " (copy)");
			adapter.add(dup);
		}
		updateEmptyView();
		// True for every item id, so the menu event is always treated as consumed.
		return true;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_alarm_activity);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		FloatingActionButton addAlarmButton = findViewById(R.id.add_alarm);
		FloatingActionButton settingButton = findViewById(R.id.setting);
		emptyView = findViewById(R.id.tvNoAlarm);
		alarmList = findViewById(R.id.alarm_list);

		adapter = new AlarmAdapter(this);
		alarmList.setAdapter(adapter);
		alarmList.setOnItemClickListener(itemClickListener);

		// A long press on a row opens the menu built in onCreateContextMenu.
		registerForContextMenu(alarmList);
		updateEmptyView();

		selectedAlarm = null;
		// An add or edit still open when the screen was recreated gets its item back.
		Intent saved = savedInstanceState == null ? null : savedInstanceState.<Intent>getParcelable("selected_alarm");
		// The Intent stored by onSaveInstanceState under the same "selected_alarm" key.
		if (saved != null) {
			selectedAlarm = new AlarmItem(this);
			selectedAlarm.readFromIntent(saved);
		}

		// Ad
		adHelper = new AdHelper(this);
		// Add alarm button
		addAlarmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AlarmActivity.this, EditAlarm.class);
				// A fresh item starts from AlarmItem's defaults and is added only if the editor
				// returns RESULT_OK.
				selectedAlarm = new AlarmItem(AlarmActivity.this);
				selectedAlarm.writeToIntent(i);
				startActivityForResult(i, REQUEST_ADD);
			}
		});

		// Button "Settings"
		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AlarmActivity.this, Preferences.class);
				startActivityForResult(i, REQUEST_SETTINGS);
			}
		});

		// Tapping the empty view also adds an alarm
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AlarmActivity.this, EditAlarm.class);
				selectedAlarm = new AlarmItem(AlarmActivity.this);
				selectedAlarm.writeToIntent(i);
				startActivityForResult(i, REQUEST_ADD);

				// Unlike the floating add button, this path also shows an ad.
				if (adHelper != null) {
					adHelper.showAd();
				}
			}
		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (v.getId() == R.id.alarm_list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			// The menu header is the pressed alarm's title.
			menu.setHeaderTitle(adapter.getItem(info.position).getTitle());
			menu.add(0, MENU_EDIT, 0, "Edit");
			menu.add(0, MENU_DELETE, 0, "Delete");
			menu.add(0, MENU_DUPLICATE, 0, "Duplicate");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a pending add or edit is saved; the key must match the one read in onCreate.
		if (selectedAlarm != null) {
			Intent saved = new Intent();
			selectedAlarm.writeToIntent(saved);
			outState.putParcelable("selected_alarm", saved);
		}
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
	public void onResume() {
		super.onResume();
		// The list is reloaded from the adapter each time the screen returns to the front.
		adapter.refresh();
	}

}
