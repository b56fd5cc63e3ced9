/*
 * Drives the main screen under Robolectric and checks what a user sees: the 3-by-4 grid in asset
 * order, a shake that reshuffles it and the times a shake is ignored, hide settings that swap out
 * snakes, spiders and peacocks on resume, the what's-new dialog, the settings menu and exit,
 * settings handed in by a sister app, and the splash chosen per device. Most tests start the app
 * through AppStart with the launcher intent and read the grid back through each cell's content
 * description, which BaseActivity sets to the thumbnail name. Delays are passed by advancing the
 * paused main looper with idle rather than by sleeping.
 */
package com.privolin.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tester3.R;
import com.privolin.settings.InheritedSettings;
import com.privolin.settings.SettingsActivity;
import com.privolin.settings.SettingsPreferences;
import com.welbetro.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The thumbnails by index prefix: the asset listing puts 10_cat and 11_snake before 2_monkey. */
    static final List<String> ASSET_ORDER = Arrays.asList("lion", "elephant", "monkey", "spider",
            "giraffe", "peacock", "zebra", "bear", "horse", "dog", "cat", "snake");

    /** The thumbnail names that the grid shows, row by row. */
    static List<String> gridNames(MainActivity activity) {
        List<String> names = new ArrayList<String>();
        LinearLayout holder = (LinearLayout) activity.findViewById(R.id.thumbnails_holder);
        // Rows are the holder's children and cells are each row's children, so names come out row
        // by row: index = row * 4 + column, e.g. row 2, column 3 gives index 11, which is "snake"
        // in ASSET_ORDER.
        for (int row = 0; row < holder.getChildCount(); row++) {
            LinearLayout cells = (LinearLayout) holder.getChildAt(row);
            for (int i = 0; i < cells.getChildCount(); i++) {
                // String.valueOf turns a missing description into the text "null", so a cell
                // without a name fails the test's comparison instead of throwing here.
                names.add(String.valueOf(cells.getChildAt(i).getContentDescription()));
            }
        }
        return names;
    }

    /**
     * Starts the app through AppStart with the launcher intent and returns the activity that the
     * controller holds.
     */
    static MainActivity launch() throws Exception {
        return AppStart.<MainActivity>launch(AppStart.launcherIntent()).get();
    }

    /**
     * Moves the paused main looper's clock forward by the given time and runs every task that
     * falls due in it, so posted delays finish without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startShowsTheGridInAssetOrderOnceTheSplashIsGone() throws Exception {
        MainActivity activity = launch();

        LinearLayout holder = (LinearLayout) activity.findViewById(R.id.thumbnails_holder);
        // Three rows of four cells, matching BaseActivity's NUM_OF_ROWS and NUM_OF_COLUMNS; a
        // non-null drawable means each cell received a bitmap.
        assertEquals(3, holder.getChildCount());
        for (int row = 0; row < 3; row++) {
            LinearLayout cells = (LinearLayout) holder.getChildAt(row);
            assertEquals(4, cells.getChildCount());
            for (int i = 0; i < 4; i++) {
                assertNotNull(((ImageView) cells.getChildAt(i)).getDrawable());
            }
        }
        assertEquals(ASSET_ORDER, gridNames(activity));
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.container);
        // The container now shows the grid colour, so the splash background has been replaced.
        assertEquals(activity.getResources().getColor(R.color.main_activity_gridview_background_color),
                ((ColorDrawable) container.getBackground()).getColor());
        for (int i = 0; i < container.getChildCount(); i++) {
            assertEquals(View.VISIBLE, container.getChildAt(i).getVisibility());
        }
    }

    private static void send(SensorManager sensorManager, Sensor accelerometer, float[] values) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, values).build());
    }

    @Test
    public void shakeMixesAThirdOfTheGridThenIsIgnoredForAWhileWhenPausedAndDuringPromo() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Every media source reports a 300 ms length and no preparation delay, so a sound can play
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(300, 0);
            }
        });
        // Keeps each created player's shadow in creation order; the test expects the first player
        // to be the mix sound.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        // The accelerometer must be added before launch so that ShakeListener's registerListener
        // finds a sensor to listen to.
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        ActivityController<MainActivity> controller = AppStart.launch(AppStart.launcherIntent());
        MainActivity activity = controller.get();

        // A gentle move is no shake.
        send(sensorManager, accelerometer, new float[] {0, 12, 0});
        // Worked number: 12 / 9.80665 ≈ 1.22 g, below ShakeListener's threshold of 2 g, so the
        // grid keeps its order.
        idle(1100);
        assertEquals(ASSET_ORDER, gridNames(activity));

        // Worked number: 25, 20 and 9.8 give about 2.55, 2.04 and 1.00 g, so the total is √(6.50 +
        // 4.16 + 1.00) ≈ 3.41 g, above 2 g.
        float[] shake = {25, 20, 9.8f};
        send(sensorManager, accelerometer, shake);
        // The mix sound is expected to be playing right after the shake, before any idling.
        assertEquals(R.raw.mix_sound, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        idle(1100);
        List<String> mixed = gridNames(activity);
        int moved = 0;
        for (int i = 0; i < 12; i++) {
            if (!mixed.get(i).equals(ASSET_ORDER.get(i))) {
                moved++;
            }
        }
        // Exactly 8 of the 12 slots must differ from asset order.
        assertEquals(8, moved);
        // Sorting both lists checks that the shuffle only moved names: none was lost or
        // duplicated.
        List<String> sorted = new ArrayList<String>(mixed);
        Collections.sort(sorted);
        List<String> expected = new ArrayList<String>(ASSET_ORDER);
        Collections.sort(expected);
        assertEquals(expected, sorted);

        // 1.1 s after the first shake: still ignored.
        send(sensorManager, accelerometer, shake);
        idle(1100);
        assertEquals(mixed, gridNames(activity));

        // A shake while the activity is paused must leave the grid alone.
        controller.pause();
        send(sensorManager, accelerometer, shake);
        idle(1100);
        assertEquals(mixed, gridNames(activity));
        controller.resume();

        // Pressing another app's icon in extra mode opens its promo; a shake during the promo must
        // not reshuffle.
        activity.onIconPressed("com.birdsvideotouch", false, true);
        send(sensorManager, accelerometer, shake);
        idle(1100);
        assertEquals(mixed, gridNames(activity));
        // Pressing this app's own icon returns to the grid.
        activity.onIconPressed(activity.getPackageName(), false, true);

        // This shake comes 4.4 s after the first accepted one, and the grid is expected to change
        // again.
        send(sensorManager, accelerometer, shake);
        idle(1100);
        assertNotEquals(mixed, gridNames(activity));
    }

    @Test
    public void storedHideSettingsReplaceTheirSlotOnResumeAndUnhideRestoresIt() throws Exception {
        // Writes to the same file that getSettingsFile gives MainActivity, so the activity reads
        // these values.
        SettingsPreferences prefs = new SettingsPreferences(RuntimeEnvironment.getApplication());
        int[] keys = {R.string.settings_activity_hide_snakes_pref,
                R.string.settings_activity_hide_spiders_pref, R.string.settings_activity_hide_peacocks_pref};
        // The slot of each hidden animal in ASSET_ORDER: index 11 is snake, 3 is spider and 5 is
        // peacock.
        int[] slots = {11, 3, 5};
        ActivityController<MainActivity> controller = AppStart.launch(AppStart.launcherIntent());
        for (int i = 0; i < keys.length; i++) {
            String key = RuntimeEnvironment.getApplication().getString(keys[i]);
            prefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(), key, "true");
            // Pause and resume are needed because the test expects the stored settings to be
            // applied on resume.
            controller.pause().resume();
            List<String> shown = gridNames(controller.get());
            assertNotEquals(ASSET_ORDER.get(slots[i]), shown.get(slots[i]));
            // The hidden animal's slot must hold another name from the asset list.
            assertTrue(ASSET_ORDER.contains(shown.get(slots[i])));

            prefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(), key, "false");
            controller.pause().resume();
            // Writing "false" must restore the exact asset order.
            assertEquals(ASSET_ORDER, gridNames(controller.get()));
        }
        // All three at once: the replacements are random, so hide and show over several rounds.
        for (int round = 0; round < 20; round++) {
            for (String value : new String[]{"true", "false"}) {
                for (int key : keys) {
                    prefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),
                            RuntimeEnvironment.getApplication().getString(key), value);
                }
                // With all three hidden, none may appear anywhere in the grid, including as
                // another slot's replacement; after "false" the order is restored in each round.
                controller.pause().resume();
                List<String> shown = gridNames(controller.get());
                if (value.equals("true")) {
                    assertFalse(shown.toString(), shown.contains("snake") || shown.contains("spider")
                            || shown.contains("peacock"));
                } else {
                    assertEquals(ASSET_ORDER, shown);
                }
            }
        }
    }

    @Test
    public void whatsNewDialogShowsOnlyAtTheFirstStartOfAVersion() throws Exception {
        // The first launch of this version must show the what's-new dialog.
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_activity_whats_new_dialog_title),
                String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle()));

        // The reset clears the latest-dialog record, so null afterwards means the second launch
        // showed no dialog.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensTheSettingsScreen() throws Exception {
        MainActivity activity = launch();
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_settings);
        assertEquals(activity.getString(R.string.menu_settings), item.getTitle().toString());

        // True means the click was handled, and the next started activity must be
        // SettingsActivity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_settings));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void exitFromTheSettingsScreenClosesTheMainScreen() throws Exception {
        ActivityController<MainActivity> main = AppStart.launch(AppStart.launcherIntent());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Exiting from settings starts an intent back to the main screen; the main screen keeps
        // running until newIntent delivers it, and then it finishes.
        settings.exitApplication();
        Intent toMain = shadowOf(settings).getNextStartedActivity();
        assertFalse(main.get().isFinishing());
        main.newIntent(toMain);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void settingsHandedInAtLaunchGoToAppAndALaunchWithoutKeepsThem() throws Exception {
        InheritedSettings handedIn = new InheritedSettings();
        handedIn.isSpeechOn = true;
        handedIn.closeVideoBy = 1;
        handedIn.freezeScreenListIndx = 3;
        handedIn.languagePref = "fr";
        Intent intent = AppStart.launcherIntent();
        // The settings go under the key that MainActivity reads from the launch intent.
        intent.putExtra(MainActivity.INHERITED_SETTINGS_PARCELABLE_KEY, handedIn);
        AppStart.launch(intent);
        // App keeps the received object, so the values can be read back field by field.
        InheritedSettings taken = App.global().getInheritedSettings();
        assertEquals(3, taken.freezeScreenListIndx);
        assertEquals("fr", taken.languagePref);

        launch();
        // A later launch without the extra must leave the same object in place, neither replaced
        // nor cleared.
        assertSame(taken, App.global().getInheritedSettings());
    }

    @Test
    public void kindleFireGetsItsOwnSplash() {
        // With manufacturer Amazon and this model the Kindle splash is expected; with model Pixel,
        // the ordinary one.
        ShadowBuild.setManufacturer("Amazon");
        ShadowBuild.setModel("KFTHWI");
        assertEquals(R.drawable.kindle_splash_img_src, splashDuringStartUp());
        ShadowBuild.setModel("Pixel");
        assertEquals(R.drawable.splash_img_src, splashDuringStartUp());
        // Clears the executor override that the helper set, so later tests run background tasks
        // normally.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** The main screen's background while start-up still runs in the background. */
    private static int splashDuringStartUp() {
        // The paused executor holds the background start-up work, so the screen still shows its
        // splash when it is read.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, AppStart.launcherIntent())
                .setup().get();
        // The splash is identified by the resource id its background drawable was created from.
        return shadowOf(activity.findViewById(R.id.container).getBackground()).getCreatedFromResId();
    }
}
