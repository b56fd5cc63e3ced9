package com.privolin.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tester3.R;
import com.privolin.main_activity.App;
import com.privolin.main_activity.ThumbnailsManager;
import com.privolin.video_display.VideoDisplayActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the thumbnails grid and starts the video screen for a touched thumbnail.
 */
public class BaseActivity extends Activity {
	private static final int NUM_OF_ROWS = 3;
	private static final int NUM_OF_COLUMNS = 4;
	private static final String SETTINGS_FILE_NAME = "settings.properties";
	protected ThumbnailsManager thumbnailsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thumbnailsManager = new ThumbnailsManager(this);
	}

	/**
	 * Fills the holder with rows of thumbnails in the manager's order. Each cell keeps its
	 * thumbnail's name as content description, and touching it plays that thumbnail's video.
	 */
	public void initializeThumbnails(LinearLayout thumbnailsHolder) {
		thumbnailsHolder.removeAllViews();
		ArrayList<String> names = thumbnailsManager.getThumbnails();
		for (int rowIndx = 0; rowIndx < NUM_OF_ROWS; rowIndx++) {
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(LinearLayout.HORIZONTAL);
			ArrayList<Bitmap> bitmaps = thumbnailsManager.getThumbnailsPerRow(rowIndx,
					NUM_OF_COLUMNS);
			for (int i = 0; i < NUM_OF_COLUMNS; i++) {
				final String name = names.get(thumbnailsManager.getIndexBasedOnRowIndex(rowIndx,
						NUM_OF_COLUMNS, i));
				ImageView cell = new ImageView(this);
				cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.setImageBitmap(bitmaps.get(i));
				cell.setContentDescription(name);
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(prepareDisplayVideoActivity(name));
					}
				});
				row.addView(cell, new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.MATCH_PARENT, 1));
			}
			thumbnailsHolder.addView(row, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	public Intent prepareDisplayVideoActivity(String thumbnailName) {
		Intent intent = new Intent(this, VideoDisplayActivity.class);
		intent.putExtra(VideoDisplayActivity.THUMBNAIL_NAME_EXTRA, thumbnailName);
		return intent;
	}

	/**
	 * The settings file in the app's private files.
	 */
	public static File getSettingsFile() {
		return new File(App.global().getFilesDir(), SETTINGS_FILE_NAME);
	}

	/**
	 * Tells what is new in this version: the video screen can speak.
	 */
	public void showSpeechDialog(Context context) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.main_activity_whats_new_dialog_title)
				.setMessage(context.getString(R.string.main_activity_whats_new_dialog_desc) + "\n"
						+ context.getString(R.string.main_activity_whats_new_dialog_desc_menu))
				.setPositiveButton(R.string.main_activity_whats_new_option_ok, null).show();
	}
}
