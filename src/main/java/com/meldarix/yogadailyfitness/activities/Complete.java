/*
 * Plays a short sound once when the screen is created and offers a done button and an up arrow.
 * Both leave the screen through onBackPressed with a slide-right animation. The player is created
 * in playPassSound and freed in onDestroy through releaseMediaPlayer.
 */
package com.meldarix.yogadailyfitness.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldarix.yogadailyfitness.R;

public class Complete extends AppCompatActivity implements View.OnClickListener {

    private FloatingActionButton doneButton;
    private MediaPlayer mediaPlayer;

    public void playPassSound() {
        // Each call makes a new player and replaces the field; it is called once, from onCreate.
        mediaPlayer = MediaPlayer.create(this, R.raw.pass);
        mediaPlayer.start();
    }

    /**
     * Stops the sound if it is still playing, then releases the player. Exceptions are printed and
     * swallowed so onDestroy always finishes.
     */
    public void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
                // Nulling the field makes a second call do nothing.
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the super call so the slide-right pair applies to this screen's closing.
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
	public void onClick(View v) {
        int id = v.getId();
        // Only the done button is handled; other views sharing this listener are ignored.
        if (id == R.id.fabDone) {
            onBackPressed();
        }
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

        doneButton = findViewById(R.id.fabDone);
        doneButton.setOnClickListener(this);
        // Runs on every creation, so a recreated screen plays the sound again.
        playPassSound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in playPassSound.
        releaseMediaPlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

		// The up arrow acts exactly like back, animation included.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}

        return super.onOptionsItemSelected(item);
    }
}
