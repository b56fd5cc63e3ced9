/*
 * Checks the sister-app toolbar on the main screen under Robolectric. Each test registers fake
 * packages with launcher activities in the shadow package manager before launch, so the screen can
 * find them. It then reads the icons back by content description, which is the category name, and
 * by the drawable resource each icon was created from. The tests cover icon order and press
 * feedback, launching a sister app with the settings extra, the toolbar sliding away when one app
 * is found or staying empty when none is, extra mode with all six categories, the promo screen and
 * its store links, and the Amazon variant.
 */
package com.privolin.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.tester3.R;
import com.welbetro.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

    /** Installs a package with an activity that answers the intent filter. */
    private static void install(String packageName, IntentFilter filter) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The fake activity is named after its package plus ".Main"; addActivityIfNotPresent makes
        // a repeated install harmless.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    private static void installLauncherApp(String packageName) {
        // The MAIN action with the LAUNCHER category is what a launchable app answers.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        install(packageName, filter);
    }

    private static List<ImageView> icons(MainActivity activity) {
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.mainActivity_toolbar);
        // The toolbar's first child holds one inflated view per icon, and each view's toolbarIcon
        // is the image.
        ViewGroup holder = (ViewGroup) toolbar.getChildAt(0);
        List<ImageView> icons = new ArrayList<ImageView>();
        for (int i = 0; i < holder.getChildCount(); i++) {
            icons.add((ImageView) holder.getChildAt(i).findViewById(R.id.toolbarIcon));
        }
        return icons;
    }

    private static List<String> categories(List<ImageView> icons) {
        List<String> categories = new ArrayList<String>();
        for (ImageView icon : icons) {
            categories.add(String.valueOf(icon.getContentDescription()));
        }
        return categories;
    }

    private static int shownDrawable(ImageView view) {
        // Comparing resource ids avoids comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        // obtain(downTime 0, eventTime 0, action, x 0, y 0, metaState 0); dispatching it runs the
        // view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void press(View view) {
        // A full press is a down followed by an up.
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    @Test
    public void foundSisterAppsGetSortedIconsThatBlurWhilePressedAndLaunchTheApp() throws Exception {
        installLauncherApp("com.privolin.musicvideotouch");
        installLauncherApp("com.privolin.birdsvideotouch");
        installLauncherApp("com.privolin.videotouchlite");
        installLauncherApp("com.privolin.adslibvideotouch");
        MainActivity activity = MainActivityTest.launch();

        List<ImageView> icons = icons(activity);
        // Only the birds and music packages contain a CategoriesManager name, so there are two
        // icons; they follow the CATEGORIES order (birds index 2 before music 5), not the install
        // order.
        assertEquals(Arrays.asList("birdsvideotouch", "musicvideotouch"), categories(icons));
        ImageView birds = icons.get(0);
        assertEquals(R.drawable.wildbirds, shownDrawable(birds));
        touch(birds, MotionEvent.ACTION_DOWN);
        // While the icon is held down it shows the blurred image.
        assertEquals(R.drawable.logo_wildbirds_blur_effect, shownDrawable(birds));

        touch(birds, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.wildbirds, shownDrawable(birds));
        // Release restores the image and launches the birds package with the inherited settings
        // extra, and the main screen finishes.
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.privolin.birdsvideotouch", launched.getComponent().getPackageName());
        assertTrue(launched.hasExtra(MainActivity.INHERITED_SETTINGS_PARCELABLE_KEY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSingleFoundAppSlidesTheToolbarAwayAndTheGridFillsTheSpace() throws Exception {
        installLauncherApp("com.privolin.birdsvideotouch");
        MainActivity activity = MainActivityTest.launch();
        View toolbar = activity.findViewById(R.id.mainActivity_toolbar);
        View container = activity.findViewById(R.id.container);
        View grid = activity.findViewById(R.id.thumbnails_holder);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Before the slide the toolbar is visible and takes height from the grid.
        assertTrue(grid.getHeight() < container.getHeight());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s the toolbar is gone and holds no icons.
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(0, icons(activity).size());
        // One more idle runs the pending layout pass, after which the grid fills the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(container.getHeight(), grid.getHeight());
    }

    @Test
    public void noFoundAppKeepsAnEmptyToolbar() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // With no sister app the toolbar stays visible and empty after the same 1.5 s.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainActivity_toolbar).getVisibility());
        assertEquals(0, icons(activity).size());
    }

    @Test
    public void extraModeShowsAllSixCategories() throws Exception {
        // This package turns on extra mode, which is expected to show all six categories in
        // CATEGORIES order.
        installLauncherApp("com.welbetro.extra");
        MainActivity activity = MainActivityTest.launch();
        assertEquals(Arrays.asList("welbetro", "wildanimalsvideotouch", "birdsvideotouch",
                "insectsvideotouch", "vehiclesvideotouch", "musicvideotouch"), categories(icons(activity)));
    }

    @Test
    public void missingAppOpensItsPromoWhoseBuyButtonOpensTheStoreAndOwnIconReturns() throws Exception {
        installLauncherApp("com.welbetro.extra");
        MainActivity activity = MainActivityTest.launch();
        List<ImageView> icons = icons(activity);
        // Icon 2 in that order is birdsvideotouch, which is not installed, so pressing it opens
        // its promo.
        press(icons.get(2));

        View promo = activity.findViewById(R.id.promo_layout);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // The grid is INVISIBLE rather than GONE, so it keeps its space under the promo.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.thumbnails_holder).getVisibility());
        assertEquals(R.drawable.birds_promo, shadowOf(promo.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.birds_text, shownDrawable((ImageView) activity.findViewById(R.id.promo_activity_title)));
        ImageView buy = (ImageView) activity.findViewById(R.id.buy_button_image);
        assertEquals(R.drawable.buy_button, shownDrawable(buy));

        // Without activity checking, the market-scheme store link is recorded even though no store
        // app is installed.
        buy.performClick();
        assertEquals("market://details?id=com.birdsvideotouch",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Without a store app the browser gets the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        install("com.example.browser", browser);
        buy.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.birdsvideotouch",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Icon 0, the welbetro category, hides the promo and shows the grid again.
        press(icons.get(0));
        assertEquals(View.INVISIBLE, promo.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumbnails_holder).getVisibility());
    }

    @Test
    public void amazonInstallsGetAmazonsBuyButtonAndStoreLink() throws Exception {
        // Marks the installer as the same package that App.isUsingAmazon compares against.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName(
                RuntimeEnvironment.getApplication().getPackageName(), "com.amazon.venezia");
        installLauncherApp("com.welbetro.extra");
        MainActivity activity = MainActivityTest.launch();
        // Icon 5 in the six-category order is musicvideotouch.
        press(icons(activity).get(5));

        ImageView buy = (ImageView) activity.findViewById(R.id.buy_button_image);
        assertEquals(R.drawable.amazon_buy_btn, shownDrawable(buy));
        buy.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        // The Amazon variant shows its own buy button and opens an Amazon-scheme store link.
        assertEquals("amzn://apps/android?p=com.musicvideotouch", store.getDataString());
    }
}
