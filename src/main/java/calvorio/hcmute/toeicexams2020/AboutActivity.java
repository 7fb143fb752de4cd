/*
 * Shows the about screen, where the main text plays an entrance animation while a song from a raw
 * resource loops in the background. onCreate binds the view and animation, attaches the animation,
 * then starts the music. The single mediaPlayer field is shared by the lifecycle methods: onPause
 * pauses it, onResume restarts it and onDestroy stops and releases it.
 */
package calvorio.hcmute.toeicexams2020;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
	TextView txtMain;
	Animation bot;
	MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// mappings must run first because it assigns both txtMain and bot, which are used on the
		// next line.
		mappings();
		txtMain.setAnimation(bot);
		startMusic();
	}

	private void mappings(){
		txtMain = (TextView) findViewById(R.id.txt_main);
		bot = AnimationUtils.loadAnimation(this, R.anim.animation_infomation);
	}


	// Starts the looping background song of the about screen
	private void startMusic(){
		mediaPlayer = new MediaPlayer();
		if(mediaPlayer.isPlaying()){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
		}
		else{
			mediaPlayer.reset();
		}
		mediaPlayer.release();
		// This player, built from the raw song, is the one kept in the field and used by every
		// later lifecycle method; setLooping makes it restart at the end instead of completing.
		mediaPlayer = MediaPlayer.create(AboutActivity.this, R.raw.songabout);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();
	}

	@Override
	protected void onPause() {
		mediaPlayer.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mediaPlayer!=null)
		mediaPlayer.start();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mediaPlayer.stop();
		mediaPlayer.release();
		super.onDestroy();
	}
}
