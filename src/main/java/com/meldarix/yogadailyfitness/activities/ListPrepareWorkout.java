/*
 * Lists the poses of one of eight workouts, chosen by the "idExercise" extra, and gives each pose
 * a time of 30 seconds that the adapter may let the user change. The same id selects the title
 * from str_list_gym. Start reads the times from the adapter, passes them with the workout id to
 * YogaCustomExercise and finishes this screen. For workouts 1 and 3 only, an AdHelper is created,
 * and a pending ad is shown after the workout has been launched.
 */
package com.meldarix.yogadailyfitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.meldarix.yogadailyfitness.R;

import adapters.ExerciseTimeAdapter;
import ads.AdHelper;

/** * The type List prepare workout.
 */
public class ListPrepareWorkout extends AppCompatActivity {
	/**
	 * The Exercise times.
	 */
	private String[] exerciseTimes;
	/**
	 * The Exercise names.
	 */
	private String[] exerciseNames;
	/**
	 * The Gym names.
	 */
	private String[] gymNames;
	/**
	 * The Adapter.
	 */
	private ExerciseTimeAdapter adapter;
	/**
	 * The Exercise list.
	 */
	private ListView exerciseList;
	/**
	 * The Exercise id.
	 */
	private int exerciseId = 0;
	/**
	 * The Ad helper.
	 */
	private AdHelper adHelper = null;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_exercise_prepare);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

        // Get bundle
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            // With no key the first workout, id 0, is used.
            exerciseId = bd.getInt("idExercise", 0);
        }

        exerciseList = findViewById(R.id.lvExercise);
        Button btnStart = findViewById(R.id.btn_start);

        // Titles are indexed by exerciseId, so this array needs an entry for every id handled
        // below.
        gymNames = getResources().getStringArray(R.array.str_list_gym);

		// Ad
		if ((exerciseId == 1 || exerciseId == 3) && adHelper == null) {
			adHelper = new AdHelper(this);
		}

        // Ids 0 to 7 map in order to list_yoga1 through list_yoga8.
        switch (exerciseId) {
            case 0:
                exerciseNames = getResources().getStringArray(R.array.list_yoga1);
                break;
            case 1:
                exerciseNames = getResources().getStringArray(R.array.list_yoga2);
                break;
            case 2:
                exerciseNames = getResources().getStringArray(R.array.list_yoga3);
                break;
            case 3:
                exerciseNames = getResources().getStringArray(R.array.list_yoga4);
                break;
            case 4:
                exerciseNames = getResources().getStringArray(R.array.list_yoga5);
                break;
            case 5:
                exerciseNames = getResources().getStringArray(R.array.list_yoga6);
                break;
            case 6:
                exerciseNames = getResources().getStringArray(R.array.list_yoga7);
                break;
            case 7:
                exerciseNames = getResources().getStringArray(R.array.list_yoga8);
                break;
        }

		getSupportActionBar().setTitle(gymNames[exerciseId]);
        // One time per pose, held as strings for the adapter; all start at "30".
        exerciseTimes = new String[exerciseNames.length];
        // Constant time for all exercise is 30s
        for (int i = 0; i < exerciseTimes.length; i++) {
            exerciseTimes[i] = "30";
        }
        // Allows focusable views inside rows to take focus, so controls within a row can be used.
        exerciseList.setItemsCanFocus(true);
        adapter = new ExerciseTimeAdapter(this, exerciseNames, exerciseTimes);
        exerciseList.setAdapter(adapter);

		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sized to the pose count so it can be filled with 30 for each pose if getTimes
				// throws.
				int[] exeTimes = new int[exerciseNames.length];
				try {
					exeTimes = adapter.getTimes();
				} catch (Exception e) {
					e.printStackTrace();
					for (int i = 0; i < exerciseNames.length; i++) {
						exeTimes[i] = 30;
					}
				}

				if (exeTimes == null || exeTimes.length <= 0) {
					for (int i = 0; i < exerciseNames.length; i++) {
						exeTimes[i] = 30;
					}
				}
				// init the intent
                Intent workoutIntent = new Intent(ListPrepareWorkout.this,
						YogaCustomExercise.class);

                Bundle bundle = new Bundle();
				// Times and workout id are passed under "time_array" and "id_position_exercise".
				bundle.putIntArray("time_array", exeTimes);
				bundle.putInt("id_position_exercise", exerciseId);
				workoutIntent.putExtras(bundle);
				startActivity(workoutIntent);

                overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);

                // Finishing takes this screen off the back stack, so back from the workout does
                // not return here.
                finish();

				if (adHelper != null) {
					// Runs after the workout screen is launched and this one is finishing.
					adHelper.showPendingAd();
				}
			}
		});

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

}
