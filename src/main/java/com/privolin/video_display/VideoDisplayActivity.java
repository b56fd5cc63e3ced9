package com.privolin.video_display;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.example.tester3.R;
import com.privolin.settings.SettingsActivity;
import com.privolin.settings.SettingsActivity.CloseItemBy;

import java.util.Locale;

/**
 * Plays the clip of the touched thumbnail, res/raw/<name>, and closes when it ends. The settings
 * choose how it is closed (touch or back arrow), for how many seconds after the clip starts it
 * can't be, and whether the thumbnail's name is spoken, in which language.
 */
public class VideoDisplayActivity extends Activity {
	public static final String THUMBNAIL_NAME_EXTRA = "thumbnail_name";
	protected VideoView videoView;
	protected String thumbnailName;
	protected TextToSpeech textToSpeech;
	protected long unlockTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_display);
		videoView = (VideoView) findViewById(R.id.videoView);
		thumbnailName = getIntent().getStringExtra(THUMBNAIL_NAME_EXTRA);
		int resID = getResources().getIdentifier(thumbnailName, "raw", getPackageName());
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + resID));
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});

		final boolean isClosedByTouch = SettingsActivity.getCloseItemBySelection() == CloseItemBy.TOUCH;
		View backButton = findViewById(R.id.fullScreenImageActivity_backButton);
		backButton.setVisibility(isClosedByTouch ? View.GONE : View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeIfUnlocked();
			}
		});
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isClosedByTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
					closeIfUnlocked();
				}
				return true;
			}
		});

		if (SettingsActivity.isSpeechEnabled()) {
			speakThumbnailName();
		}
		videoView.start();
		unlockTime = SystemClock.uptimeMillis() + SettingsActivity.getLockScreenDuration() * 1000L;
	}

	/**
	 * Says the thumbnail's name in the settings' language once the speech engine is ready.
	 */
	protected void speakThumbnailName() {
		textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					textToSpeech.setLanguage(new Locale(SettingsActivity.getSpeechLocale()));
					textToSpeech.speak(thumbnailName, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
	}

	/**
	 * The close action does nothing while the screen is locked.
	 */
	protected void closeIfUnlocked() {
		if (SystemClock.uptimeMillis() >= unlockTime) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
