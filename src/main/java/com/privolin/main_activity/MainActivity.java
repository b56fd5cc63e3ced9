/*
 * Runs the main thumbnail screen. onCreate shows a splash background while an AsyncTask builds the
 * random generator, mixing sound, shake listener and toolbar manager off the UI thread, then fills
 * the thumbnails, wires the shake response and reveals the views. A shake swaps random pairs of
 * thumbnails between rows, then ignores shakes for 1.5 seconds through the shared handler. Toolbar
 * icons either launch another package with the current inherited settings attached, or show a
 * promo panel whose buy button opens a store link. On each resume the hide-snakes, hide-spiders
 * and hide-peacocks settings are compared with the last seen values, and the thumbnails are
 * rebuilt when one has changed.
 */
package com.privolin.main_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tester3.R;
import com.privolin.base.BaseActivity;
import com.privolin.settings.InheritedSettings;
import com.privolin.settings.SettingsActivity;
import com.videotouchfirsttrial.logger.Logger;

import java.util.Random;

public class MainActivity extends BaseActivity implements IToolBarManagerListener {

	/**
	 * Used only by isKindleFire: the manufacturer must equal AMAZON exactly, and the model must
	 * equal KINDLE_FIRE or start with K_F.
	 */
	private static final String KINDLE_FIRE = "Kindle Fire";
	private static final String AMAZON = "Amazon";
	private static final String K_F = "KF";

	private static final int TOOLBAR_HIDE_DELAY = 600;
	private static final int TOOLBAR_HIDE_ANIM_DURATION = 700;
	/**
	 * Name of a raw resource, resolved at runtime by initializeMixSoundPlayer rather than through
	 * R.
	 */
	private static final String AUDIO_PATH = "mix_sound";
	/**
	 * Key prefix; showWhatsNewDialogIfNeeded appends the app version code, so the dialog appears
	 * once per version code.
	 */
	private static final String SPEECH_DIALOG_BEEN_SHOWN_BEFORE = "SpeechDialogBeenShownBefore";
	private static final String CLASS_TAG_SHARED_PREFERENCES = MainActivity.class
			.getCanonicalName();
	public static final String INHERITED_SETTINGS_PARCELABLE_KEY = "inherited_settings";
	/**
	 * Static, so the value outlives this instance and is shared by every MainActivity;
	 * onIconPressed reads it to decide whether to leave the promo panel.
	 */
	protected static boolean mIsPromoShown = false;
	protected InheritedSettings inheritedSettings;
	protected ViewGroup promoContentView;
	/**
	 * Shared handler that holds the pending shake re-enable. onPause and showPromoContentView
	 * clear it, which cancels that re-enable.
	 */
	protected Handler handler = new Handler();
	protected Random rdmGen;
	private ShakeListener shakeListener;
	private LinearLayout thumbnailsHolder;
	private LinearLayout container;
	private ToolbarManager iconsManager;
	private MediaPlayer audioMediaPlayer;
	private ViewGroup toolbarHolder;
	/**
	 * Set by onNoSisterAppFound and read once, when onPostExecute calls hideToolbarIfNeeded.
	 */
	protected boolean shouldHideToolbar;
	/**
	 * Gate for shake handling: false while paused, during the 1.5 second cooldown and while the
	 * promo panel is shown.
	 */
	private boolean isShakeResponseActive = true;
	protected boolean isKindleFire = false;
	/**
	 * Last applied hide values. They start false, so a setting that is already true on the first
	 * resume triggers the matching hide call at that point.
	 */
	protected boolean formerHideSnakesCheckValue;
	protected boolean formerHideSpidersCheckValue;
	protected boolean formerHidePeacocksCheckValue;

	public static enum AutoPilotState {
		ALL_CATEGORIES, NO_PILOT,
	};

	SwapAnimator swapAnimator = new SwapAnimator();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Settings handed in by a sister app replace App's, for the settings screen to apply.
		inheritedSettings = getInheritedSettingsFromIntent(getIntent());
		if (inheritedSettings != null) {
			App.global().setInheritedSettings(inheritedSettings);
		}

		isKindleFire = isKindleFire();
		setContentView(R.layout.activity_main);
		initViews();
		// Hides the container's children until background setup finishes; setItemsVisible in
		// onPostExecute reverses this.
		setItemsInvisible();

		// onPreExecute and onPostExecute run on the UI thread, before and after doInBackground, so
		// every view change stays in those two methods.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				showSplashScreen();
				super.onPreExecute();
			}

			protected Void doInBackground(Void... params) {
				// Runs off the UI thread. onNewViewToAdd goes through runOnUiThread, so icons the
				// toolbar manager adds during this call reach the view tree on the UI thread.
				initVariables();
				return null;
			};

			protected void onPostExecute(Void result) {
				// Thumbnails are built before the shake listener is wired, because a shake reads
				// thumbnailsHolder's rows.
				initializeThumbnails(thumbnailsHolder);
				setOnShakeResponse();
				removeSplashScreen();
				setItemsVisible();
				// Runs after setItemsVisible, so the slide-down animation measures views that are
				// already laid out and visible.
				hideToolbarIfNeeded();
				showWhatsNewDialogIfNeeded();

				super.onPostExecute(result);
			};
		}.execute();
	}

	/**
	 * Returns null when the intent has no extras or has nothing stored under
	 * INHERITED_SETTINGS_PARCELABLE_KEY.
	 */
	public static InheritedSettings getInheritedSettingsFromIntent(Intent intent) {
		InheritedSettings retVal = null;
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (intent.getParcelableExtra(INHERITED_SETTINGS_PARCELABLE_KEY) != null) {
				retVal = intent
						.getParcelableExtra(INHERITED_SETTINGS_PARCELABLE_KEY);
			}
		}
		return retVal;
	}

	/**
	 * The settings screen's exit arrives here with EXIT_APP_EXTRA and closes this screen.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The default is false, so a new intent without the extra leaves the screen open.
		if (intent.getBooleanExtra(SettingsActivity.EXIT_APP_EXTRA, false)) {
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected boolean isKindleFire() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Example: manufacturer "Amazon" with model "KFABC" returns true. Manufacturer "amazon"
		// returns false, because equals is case-sensitive.
		if (manufacturer.equals(AMAZON)
				&& (model.equals(KINDLE_FIRE) || model.startsWith(K_F))) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Null when MediaPlayer creation failed or the background setup never ran.
		if (audioMediaPlayer != null) {
			audioMediaPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		isShakeResponseActive = false;
		// Also drops the pending shake re-enable. onResume sets the flag back to true directly.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	@Override
	protected void onResume() {
		isShakeResponseActive = true;
		hideUnhideSnakesIfNeeded();
		hideUnhideSpidersIfNeeded();
		Log.i("VTF Main", "finished hideunhideSpisers in onresume");
		hideUnhidePeacocksIfNeeded();
		super.onResume();
	}

	protected void hideUnhideSnakesIfNeeded() {
		// Runs only when App exposes the snakes setting. The remembered value is updated only
		// inside this branch.
		if (App.global().showHideSnakesProperty()) {
			// Acts only on a change. Example: remembered false, setting now true, so hideSnakes
			// runs and the thumbnails are rebuilt. The next resume with the setting still true
			// does nothing.
			if (SettingsActivity.isHideSnakes() != formerHideSnakesCheckValue) {
				if (SettingsActivity.isHideSnakes()) {
					thumbnailsManager.hideSnakes();
				} else {
					thumbnailsManager.unhideSnakes();
				}
				initializeThumbnails(thumbnailsHolder);
			}
			formerHideSnakesCheckValue = SettingsActivity.isHideSnakes();
		}

	}

	protected void hideUnhideSpidersIfNeeded() {
		// Same change detection as hideUnhideSnakesIfNeeded, applied to the spiders setting.
		if (App.global().showHideSpidersProperty()) {
			if (SettingsActivity.isHideSpiders() != formerHideSpidersCheckValue) {
				if (SettingsActivity.isHideSpiders()) {
					thumbnailsManager.hideSpiders();
				} else {
					thumbnailsManager.unhideSpiders();
				}
				initializeThumbnails(thumbnailsHolder);
			}
			formerHideSpidersCheckValue = SettingsActivity.isHideSpiders();
		}
	}

	protected void hideUnhidePeacocksIfNeeded() {
		// Same change detection as hideUnhideSnakesIfNeeded, applied to the peacocks setting.
		if (App.global().showHidePeacocksProperty()) {
			Log.i("VTF Main", "entered hideunhidepeacocksifneeded");
			if (SettingsActivity.isHidePeacocks() != formerHidePeacocksCheckValue) {
				if (SettingsActivity.isHidePeacocks()) {
					thumbnailsManager.hidePeacocks();
				} else {
					thumbnailsManager.unhidePeacocks();
				}
				initializeThumbnails(thumbnailsHolder);
			}
			formerHidePeacocksCheckValue = SettingsActivity.isHidePeacocks();
		}
	}

	protected void onAutoPilotEnabled(AutoPilotState autoPilotState) {
		startAutoPilot(autoPilotState);
	}

	protected void startAutoPilot(AutoPilotState autoPilotState) {
		// Picks an index from 0 to 11, so the thumbnail list must hold at least 12 names.
		// autoPilotState does not affect the pick.
		int itemIndxToPick = rdmGen.nextInt(12);
		String thumbnailName = thumbnailsManager.getThumbnails().get(itemIndxToPick);
		startActivity(prepareDisplayVideoActivity(thumbnailName));
	}

	/**
	 * Called from doInBackground, so it must not touch views directly.
	 */
	public void initVariables() {
		rdmGen = new Random();
		initializeMixSoundPlayer();
		shakeListener = new ShakeListener(this);
		initIconsManager();
	}

	@SuppressWarnings("deprecation")
	protected void initIconsManager() {
		DisplayMetrics metrics = new DisplayMetrics();
		// The screen width in pixels is handed to ToolbarManager together with this activity as
		// its listener.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float width = metrics.widthPixels;
		iconsManager = new ToolbarManager(this, width, this);
		iconsManager.init();
	}

	public void initViews() {
		thumbnailsHolder = (LinearLayout) findViewById(R.id.thumbnails_holder);
		toolbarHolder = (LinearLayout) findViewById(R.id.mainActivity_toolbar);
		container = (LinearLayout) findViewById(R.id.container);
		promoContentView = (ViewGroup) findViewById(R.id.promo_layout);

	}

	public void setItemsInvisible() {
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setVisibility(View.INVISIBLE);
		}
	}

	public void setItemsVisible() {
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setVisibility(View.VISIBLE);
		}
		// The toolbar is restored separately, because slideToolbarDown sets it to GONE.
		toolbarHolder.setVisibility(View.VISIBLE);
	}

	@SuppressWarnings("deprecation")
	public void showSplashScreen() {
		// isKindleFire is assigned in onCreate before the AsyncTask runs this from onPreExecute.
		if (isKindleFire) {
			Logger.log(Logger.LogLevel.INFO, "kindle fire");
			container.setBackgroundResource(R.drawable.kindle_splash_img_src);
		} else {
			container.setBackgroundResource(R.drawable.splash_img_src);
		}
	}

	public void removeSplashScreen() {
		// Replaces the splash drawable with a plain color.
		container.setBackgroundColor(getResources().getColor(
				R.color.main_activity_gridview_background_color));
	}

	public void initializeMixSoundPlayer() {
		// getIdentifier returns 0 when no such raw resource exists. A failed create, whether it
		// throws or returns null, leaves audioMediaPlayer null, and playSoundWhenMixing checks for
		// that.
		int resID = getResources().getIdentifier(AUDIO_PATH, "raw",
				getPackageName());
		try {
			audioMediaPlayer = MediaPlayer.create(this, resID);
		} catch (Exception e) {
			// audio wasn't found so ignore
			Logger.log(Logger.LogLevel.INFO, "audio file was not found");
		}
	}

	public void hideToolbarIfNeeded() {
		if (shouldHideToolbar) {
			// A fresh local handler, so clearing the shared handler in onPause or on a shake does
			// not cancel this delayed hide.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					slideToolbarDown();
				}
			}, TOOLBAR_HIDE_DELAY);

		}
	}

	public void slideToolbarDown() {
		// Stretches the container vertically from its top edge. When the animation ends it is
		// cleared and the toolbar set to GONE, so the layout itself fills the freed space.
		ScaleAnimation sanim = getScreenScaleAnimation();
		sanim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				container.clearAnimation();
				toolbarHolder.setVisibility(View.GONE);
			}
		});
		container.startAnimation(sanim);
	}

	public void setOnShakeResponse() {
		shakeListener
				.setOnShakeListener(new ShakeListener.OnShakeListener() {
					@Override
					public void onShake() {
						if (isShakeResponseActive) {
							disableShakeResponseTentatively();
							// Mixing runs only on Honeycomb and later; older devices still get the
							// cooldown.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								mixThumbnailsWithAnimation();
							}
						}
					}
				});
	}

	protected void disableShakeResponseTentatively() {
		// ignore any shaking events for 1.5 secands
		handler.removeCallbacksAndMessages(null);
		isShakeResponseActive = false;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isShakeResponseActive = true;
			}
		}, 1500);
	}

	public void mixThumbnailsWithAnimation() {
		playSoundWhenMixing();
		mixThumbnails();
	}

	protected void playSoundWhenMixing() {
		if (audioMediaPlayer != null) {
			audioMediaPlayer.start();
		}
	}

	protected void mixThumbnails() {
		// thumbnailsHolder's children are rows, each a LinearLayout of thumbnails. The column
		// count comes from the first row, so every row is taken to be that wide.
		LinearLayout firstRow = (LinearLayout) thumbnailsHolder.getChildAt(0);
		int numOfColumns = firstRow.getChildCount();
		int numOfRows = thumbnailsHolder.getChildCount();
		// Example: 3 rows of 4 gives 12 cells and 12 / 3 = 4 swaps. Each swap marks two cells, so
		// 8 of the 12 cells move.
		int numOfElements = numOfColumns * numOfRows;
		// Flat grid index: row * numOfColumns + column. A true entry marks a cell already used in
		// this mix.
		boolean chosenElements[] = new boolean[numOfElements];
		for (int i = 0; i < numOfElements / 3; i++) {
			// row1 is redrawn until the row still has an unused cell.
			int row1 = rdmGen.nextInt(numOfRows);
			while (isAllPickedInRange(chosenElements, row1 * numOfColumns,
					numOfColumns)) {
				row1 = rdmGen.nextInt(numOfRows);
			}

			int row2 = rdmGen.nextInt(numOfRows);

			// row1 always has an unused cell, so this loop redraws only while row2 equals row1.
			// Each swap therefore crosses two different rows, and the grid needs at least two
			// rows.
			while (row1 == row2
					&& (!isAllPickedInRange(chosenElements, row1 * numOfColumns,
							numOfColumns) || !isAllPickedInRange(
							chosenElements, row2 * numOfColumns,
							numOfColumns))) {
				row2 = rdmGen.nextInt(numOfRows);
			}

			// Each pick also marks its cell as used.
			int ind1 = pickUnChosenNum(row1 * numOfColumns, numOfColumns,
					chosenElements);
			int ind2 = pickUnChosenNum(row2 * numOfColumns, numOfColumns,
					chosenElements);

			// Converts back to a column within the row. Example: 4 columns, row 2, index 9 gives
			// column 1.
			int normalized1 = ind1 - (row1 * numOfColumns);
			int normalized2 = ind2 - (row2 * numOfColumns);

			LinearLayout row1Ob = (LinearLayout) thumbnailsHolder
					.getChildAt(row1);
			LinearLayout row2Ob = (LinearLayout) thumbnailsHolder
					.getChildAt(row2);

			swapAnimator.swapAnimation2(normalized1, row1Ob, normalized2,
					row2Ob);
		}
	}

	// checks the "length" elements starting at "start"
	protected boolean isAllPickedInRange(boolean[] arr, int start, int length) {
		// Once one false cell is seen, all stays false. Example: a row of true, false, true, true
		// returns false.
		boolean all = true;
		for (int i = start; i < start + length; i++) {
			if (!arr[i] || !all) {
				all = false;
			} else {
				all = true;
			}
		}
		return all;
	}

	protected int pickUnChosenNum(int start, int end, boolean arr[]) {
		// The second argument is a count, not an end index: the pick falls in start to start + end
		// - 1. The loop ends only when such a cell is still unmarked.
		int ind1 = start + rdmGen.nextInt(end);
		while (arr[ind1]) {
			ind1 = start + rdmGen.nextInt(end);
		}
		arr[ind1] = true;
		return ind1;
	}

	public ScaleAnimation getScreenScaleAnimation() {
		float scaleHeight;
		float containerHeight = container.getHeight();
		float linearHeight = thumbnailsHolder.getHeight();
		// Example: container 800 px high, thumbnails 700 px high, so the Y scale animates from 1.0
		// to about 1.14. fillAfter holds the final frame until onAnimationEnd clears it.
		scaleHeight = containerHeight / linearHeight;

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f,
				scaleHeight, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		scaleAnimation.setDuration(TOOLBAR_HIDE_ANIM_DURATION);
		scaleAnimation.setFillEnabled(true);
		scaleAnimation.setFillAfter(true);

		return scaleAnimation;
	}

	protected int getStoreDialogIcon(String categoryName) {
		// Returns 0 for any unmatched name, including insectsvideotouch, which this method does
		// not list.
		int resourceID = 0;
		if (categoryName.equals("welbetro")) {
			resourceID = R.drawable.promotion_dialog_icon_0;
		} else if (categoryName.equals("wildanimalsvideotouch")) {
			resourceID = R.drawable.promotion_dialog_icon_2;
		} else if (categoryName.equals("birdsvideotouch")) {
			resourceID = R.drawable.promotion_dialog_icon_3;
		} else if (categoryName.equals("vehiclesvideotouch")) {
			resourceID = R.drawable.promotion_dialog_icon_4;
		} else if (categoryName.equals("musicvideotouch")) {
			resourceID = R.drawable.promotion_dialog_icon_5;
		}
		return resourceID;
	}

	protected String getStoreDialogTitle(String categoryName) {
		// Returns an empty string for any unmatched name.
		String title = "";
		if (categoryName.equals("welbetro")) {
			title = getString(R.string.video_touch_animals_title);
		} else if (categoryName.equals("wildanimalsvideotouch")) {
			title = getString(R.string.video_touch_wildanimals_title);
		} else if (categoryName.equals("birdsvideotouch")) {
			title = getString(R.string.video_touch_wildbirds_title);
		} else if (categoryName.equals("vehiclesvideotouch")) {
			title = getString(R.string.video_touch_vehicles_title);
		} else if (categoryName.equals("musicvideotouch")) {
			title = getString(R.string.video_touch_music_title);
		}
		return title;
	}

	private void showWhatsNewDialogIfNeeded() {
		// Example: version code 7 gives the key "SpeechDialogBeenShownBefore7", so each new
		// version code shows the dialog once.
		if (!getSharedPreferences(CLASS_TAG_SHARED_PREFERENCES,
				Context.MODE_PRIVATE).getBoolean(
				SPEECH_DIALOG_BEEN_SHOWN_BEFORE
						+ App.global().getVersionCode(), false)) {
			showSpeechDialog(this);

			// commit writes synchronously, so the flag is stored before onPostExecute returns.
			getSharedPreferences(CLASS_TAG_SHARED_PREFERENCES,
					Context.MODE_PRIVATE)
					.edit()
					.putBoolean(
							SPEECH_DIALOG_BEEN_SHOWN_BEFORE
									+ App.global().getVersionCode(), true)
					.commit();
		}
	}

	protected void launchApp(String sisterPackageName) {
		Intent sisterApp = getPackageManager()
				.getLaunchIntentForPackage(sisterPackageName);

		// The receiving app reads this through getInheritedSettingsFromIntent in its onCreate.
		// finish then closes this screen.
		sisterApp.putExtra(INHERITED_SETTINGS_PARCELABLE_KEY, App.global()
				.getInheritedSettings());

		startActivity(sisterApp);
		finish();
	}

	@Override
	public void onIconPressed(String appToLaunch,
			boolean shouldDisplayPromoScreen, boolean isInExtraMode) {

		// Tapping this app's own icon only leaves the promo panel. Another package shows its promo
		// panel in extra mode when shouldDisplayPromoScreen is false, and is launched in every
		// other case.
		if (appToLaunch.equals(getPackageName())) {
			if (mIsPromoShown) {
				showMainThumbnails();
			}
		} else {
			if (isInExtraMode && !shouldDisplayPromoScreen) {
				showPromoContentView(appToLaunch);
			} else {
				launchApp(appToLaunch);
			}
		}
	}

	protected void showPromoContentView(String currentIconPackageName) {
		// Shaking is disabled and the shared handler cleared, so a pending re-enable cannot
		// restore shaking while the promo panel is visible.
		promoContentView.setVisibility(View.VISIBLE);
		initPromo(currentIconPackageName);
		thumbnailsHolder.setVisibility(View.INVISIBLE);
		mIsPromoShown = true;
		setIsPromoShown(mIsPromoShown);
		isShakeResponseActive = false;
		handler.removeCallbacksAndMessages(null);
	}

	protected void showMainThumbnails() {
		promoContentView.setVisibility(View.INVISIBLE);
		thumbnailsHolder.setVisibility(View.VISIBLE);
		mIsPromoShown = false;
		setIsPromoShown(mIsPromoShown);
		// Re-enables shaking directly, with no cooldown.
		isShakeResponseActive = true;

	}

	public void setIsPromoShown(boolean isPromoShown) {
		mIsPromoShown = isPromoShown;
	}

	public static Boolean getIsPromoShown() {
		return mIsPromoShown;
	}

	@Override
	public void onNoSisterAppFound() {
		// Only sets the flag. The toolbar hides only if this runs before onPostExecute calls
		// hideToolbarIfNeeded.
		shouldHideToolbar = true;
	}

	@Override
	public void onNewViewToAdd(final View inflatedView) {
		// The toolbar holder's first child is the ViewGroup that collects the icons.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) toolbarHolder.getChildAt(0)).addView(inflatedView);
			}
		});

	}

	protected void initPromo(String currentIconPackageName) {
		// The category name chosen for the package selects the background, title image and store
		// links below.
		String categoryName = CategoriesManager
				.getCategoryNamePerPackage(currentIconPackageName);
		ImageView titleView = (ImageView) promoContentView
				.findViewById(R.id.promo_activity_title);

		final ImageView button = (ImageView) promoContentView
				.findViewById(R.id.buy_button_image);

		promoContentView.setBackgroundResource(getPromoBackground(categoryName));

		button.setImageResource(getButtonImageResource());

		// Element 0 is the store link and element 1 is the browser fallback that openMarketLink
		// uses when no app handles the store link.
		final String buyButtonLink = getStoreDialogLink(categoryName)[0];
		final String buyButtonBrowserLink = getStoreDialogLink(categoryName)[1];
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMarketLink(buyButtonLink, buyButtonBrowserLink);
			}
		});

		titleView.setImageResource(getPromoTitle(categoryName));
	}

	protected int getButtonImageResource() {
		// App.isUsingAmazon decides the button art here and the link set in getStoreDialogLink.
		return App.isUsingAmazon() ? R.drawable.amazon_buy_btn
				: R.drawable.buy_button;
	}

	protected int getPromoTitle(String categoryName) {
		// Returns 0 for any unmatched name.
		int resID = 0;
		if (categoryName.equals("welbetro"))
			resID = R.drawable.animals_text;
		else if (categoryName.equals("wildanimalsvideotouch"))
			resID = R.drawable.wild_animals_text;
		else if (categoryName.equals("birdsvideotouch"))
			resID = R.drawable.birds_text;
		else if (categoryName.equals("vehiclesvideotouch"))
			resID = R.drawable.vehicles_text;
		else if (categoryName.equals("musicvideotouch"))
			resID = R.drawable.music_text;
		else if (categoryName.equals("insectsvideotouch"))
			resID = R.drawable.bugstext;

		return resID;
	}

	protected int getPromoBackground(String categoryName) {
		// Returns 0 for any unmatched name.
		int resID = 0;
		if (categoryName.equals("welbetro"))
			resID = R.drawable.animals_promo;
		else if (categoryName.equals("wildanimalsvideotouch"))
			resID = R.drawable.wildanimals_promo;
		else if (categoryName.equals("birdsvideotouch"))
			resID = R.drawable.birds_promo;
		else if (categoryName.equals("vehiclesvideotouch"))
			resID = R.drawable.vehicles_promo;
		else if (categoryName.equals("musicvideotouch"))
			resID = R.drawable.music_promo;
		else if (categoryName.equals("insectsvideotouch"))
			resID = R.drawable.bugs_promo;

		return resID;
	}

	protected String[] getStoreDialogLink(String categoryName) {
		String link[] = new String[2];

		if (App.isUsingAmazon()) {
			link = getStoreDialogAmazonLinks(categoryName);
		} else {

			String linkPrefix = getString(R.string.market_link), categorySpecificSuffix = "";
			String linkPrefixBrowser = getString(R.string.market_link_browser);

			// Separate if statements rather than else-if, but the names are distinct, so at most
			// one matches. An unmatched name leaves the suffix empty, and each link is then just
			// its prefix.
			if (categoryName.equals("welbetro"))
				categorySpecificSuffix = getString(R.string.market_animals);
			if (categoryName.equals("birdsvideotouch"))
				categorySpecificSuffix = getString(R.string.market_birds);

			if (categoryName.equals("wildanimalsvideotouch"))
				categorySpecificSuffix = getString(R.string.market_wild_animals);

			if (categoryName.equals("vehiclesvideotouch"))
				categorySpecificSuffix = getString(R.string.market_vehicles);

			if (categoryName.equals("musicvideotouch"))
				categorySpecificSuffix = getString(R.string.market_music);

			if (categoryName.equals("insectsvideotouch"))
				categorySpecificSuffix = getString(R.string.market_bugs);

			// Both links share the same category suffix and differ only in their prefix.
			link[0] = linkPrefix + categorySpecificSuffix;
			link[1] = linkPrefixBrowser + categorySpecificSuffix;
		}

		return link;

	}

	protected String[] getStoreDialogAmazonLinks(String categoryName) {
		// Same layout as getStoreDialogLink: the store link first, the browser link second, each
		// built from an Amazon-specific string resource.
		String link[] = new String[2];

		String linkPrefix = getString(R.string.am_market_link), categorySpecificSuffix = "";
		String linkPrefixBrowser = getString(R.string.am_market_link_browser);

		if (categoryName.equals("welbetro"))
			categorySpecificSuffix = getString(R.string.am_market_animals);
		if (categoryName.equals("birdsvideotouch"))
			categorySpecificSuffix = getString(R.string.am_market_birds);

		if (categoryName.equals("wildanimalsvideotouch"))
			categorySpecificSuffix = getString(R.string.am_market_wild_animals);

		if (categoryName.equals("vehiclesvideotouch"))
			categorySpecificSuffix = getString(R.string.am_market_vehicles);

		if (categoryName.equals("musicvideotouch"))
			categorySpecificSuffix = getString(R.string.am_market_music);

		if (categoryName.equals("insectsvideotouch"))
			categorySpecificSuffix = getString(R.string.am_market_bugs);

		link[0] = linkPrefix + categorySpecificSuffix;
		link[1] = linkPrefixBrowser + categorySpecificSuffix;

		return link;

	}

	protected void openMarketLink(String marketLink, String simpleLink) {
		Intent gotoMarketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(marketLink));

		// NO_HISTORY keeps the opened store screen off the back stack once the user leaves it.
		// CLEAR_WHEN_TASK_RESET removes it when the task is reset.
		gotoMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// An ActivityNotFoundException means no installed app handles the store URI, so the
		// browser link is tried next; if that also fails, the request is dropped after logging.
		try {
			startActivity(gotoMarketIntent);
		} catch (ActivityNotFoundException activityNotFound) {
			// if failed to open in market. then open via simple link

			Intent gotoSimpleWebBrowserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(simpleLink));
			gotoSimpleWebBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			try {
				startActivity(gotoSimpleWebBrowserIntent);
			} catch (ActivityNotFoundException failedToOpenUrl) {
				// if he failed while trying to launch simple browser by url
				// then ignore request
				Logger.log(Logger.LogLevel.WARNING,
						"can't open simple url , so ignoring request");
			}
		}
	}
}
