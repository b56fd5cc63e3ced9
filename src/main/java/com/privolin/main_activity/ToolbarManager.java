package com.privolin.main_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.tester3.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 Manager for managing the dynamic toolbar .
 Detects all privolin sister apps installed on the device and (depending on the settings) create toolbar of icons each corresponding to a different app.
 Pressing a toolbar icon notifies the listener about the relevant sister app.
 */
public class ToolbarManager {
    private static final String PRIVOLIN_ADS = "adslibvideotouch";
    protected Context context;
    protected float screenWidth;
    protected IToolBarManagerListener toolBarListener;
    protected boolean isInExtraMode  = true;
    /**
     * Static, so it is shared by all instances and replaced on each init.
     */
    private static ArrayList<String> installedSisterApps;
    ArrayList<String> allCategories;
    ArrayList<String> allCategoriesStandalones;
    private static final int ICON_WIDTH_DP = 85;
    private static final String PRIVOLIN_LITE = "videotouchlite";
    private static final String PRIVOLIN_APPS_SUBSTRING = "privolin";
    private HashMap<String,Integer> iconsSort;


    public ToolbarManager(Context context, float screenWidth, IToolBarManagerListener toolbarListener) {
        this.context = context;
        this.toolBarListener = toolbarListener;
        this.screenWidth = screenWidth;
        // Can be forced to true later by detectPrivoLinApps.
        isInExtraMode = context.getResources().getBoolean(R.bool.is_in_extra_mode);
        setIconsSort();
    }

    /**
     * Detection runs first because it may switch on extra mode before the mode is checked.
     */
    public void init() {
        installedSisterApps = detectPrivoLinApps();
        sortPackageNamesAccordingToIcons(installedSisterApps);
        if (isInExtraMode) {
            retrieveAllCategories();
            fillToolbarWithAllIcons();
        } else {
            fillToolbarWithFoundApps();
        }
    }

    /**
     Method for retrieving the package names of all privolin app categories that can be installed.
     */
    protected void retrieveAllCategories() {
        App.global();
        App.isUsingAmazon();

        allCategories = new ArrayList<String>();
        allCategoriesStandalones = new ArrayList<String>();

        allCategories.add("com.welbetro");
        allCategories.add("com.wildanimalsvideotouch");
        allCategories.add("com.birdsvideotouch");
        allCategories.add("com.insectsvideotouch");
        allCategories.add("com.vehiclesvideotouch");
        allCategories.add("com.musicvideotouch");

        // Parallel to allCategories by index; both lists must stay the same length and order.
        allCategoriesStandalones.add("com.example.welbetro");
        allCategoriesStandalones.add("com.example.wildanimalsvideotouch");
        allCategoriesStandalones.add("com.example.birdsvideotouch");
        allCategoriesStandalones.add("com.example.insectsvideotouch");
        allCategoriesStandalones.add("com.example.vehiclesvideotouch");
        allCategoriesStandalones.add("com.example.musicvideotouch");
    }

    protected boolean isAppAvailable(String packageName) {
        return installedSisterApps.contains(packageName);
    }

    protected void onIconClick(String packageName) {
        toolBarListener.onIconPressed(packageName, isAppAvailable(packageName), isInExtraMode);
    }

    /**
     Fills the toolbar with all sister-apps icons, both existing and not existing.
     */
    protected void fillToolbarWithAllIcons() {
        int padding = getPaddingBetweenIcons(allCategories.size());

        for (int i=0; i< allCategories.size(); i++) {
                String pckgName = allCategories.get(i);
                String standalonePckgName = allCategoriesStandalones.get(i);

                // The main package wins over the standalone one. A category with neither installed
                // still gets an icon under the main package name, and its click reports it as
                // unavailable.
                if (installedSisterApps.contains(pckgName)) {
                    toolBarListener.onNewViewToAdd(generateIconView(pckgName, padding));
                }
                else if (installedSisterApps.contains(standalonePckgName)) {
                    toolBarListener.onNewViewToAdd(generateIconView(standalonePckgName, padding));
                }
                else {
                    toolBarListener.onNewViewToAdd(generateIconView(pckgName, padding));
                }
        }
    }

    /**
     Fills the toolbar with all sister-aps icons existing on the current device.
     */
    protected void fillToolbarWithFoundApps() {
        // A single detected app counts as none found; an empty list reaches the loop and adds no
        // icons.
        if (installedSisterApps.size()==1) {
            toolBarListener.onNoSisterAppFound();
        } else {
            int padding = getPaddingBetweenIcons(installedSisterApps.size());
            for (int i = 0; i < installedSisterApps.size(); i++) {
                String packageName = installedSisterApps.get(i);
                View inflatedView = generateIconView(packageName, padding);
                if (inflatedView != null) {
                    toolBarListener.onNewViewToAdd(inflatedView);
                }
            }
        }
    }

    /**
     Generates a new toolbar icon for a sister-app.
     @param packageName The apps ID.
     @param padding The padding between icons.
     @return The icon view, or null if the package has no icon.
     */
    protected View generateIconView(final String packageName, int padding) {
        final ImageView iconView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout inflatedView = (FrameLayout) inflater.inflate(R.layout.toolbar_icon, null);
        inflatedView.setPadding(padding, 0, padding, 0);

        iconView = (ImageView) inflatedView.findViewById(R.id.toolbarIcon);
        String iconName = CategoriesManager.getCategoryNamePerPackage(packageName);
        iconView.setContentDescription(iconName);

        final int iconToAdd = getDrawableId(packageName);
        final int blurredIconToAdd = getBlurredDrawableId(packageName);
        iconView.setImageResource(iconToAdd);

        // Press shows the blurred icon; release or cancel restores the normal icon, and release
        // reports the click.
        iconView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean res = false;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        iconView.setImageResource(blurredIconToAdd);
                        res = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        iconView.setImageResource(iconToAdd);
                        onIconClick(packageName);
                        res = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        iconView.setImageResource(iconToAdd);
                        break;
                }

                return res;
        }

        });

        // getDrawableId returns -1 for unknown categories; the view is inflated and wired before
        // being dropped.
        if (iconToAdd <= 0) {
            inflatedView = null;
        }

        return inflatedView;
    }

    /**
     Calculates the spacing, in pixels, between different icons.
     */
    protected int getPaddingBetweenIcons(int numOfCategories) {
        // The icons and the outer gaps share the screen width, and each icon gets half a gap on
        // each side. With screenWidth 1080 and six 170 px icons: (1080 - 1020) / 7 / 2 ≈ 4.3,
        // rounded to 4. The result is negative when the icons are wider than the screen.
        int iconsWidth = dpToPx(ICON_WIDTH_DP) * numOfCategories;
        return Math.round((screenWidth - iconsWidth) / (numOfCategories + 1) / 2f);
    }

    /**
     Converts dp measurements to pixel measurements.
     @param dp The dp value.
     @return The value in pixels.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses the physical horizontal dpi rather than the density bucket, e.g. 85 dp at xdpi 320
        // is 170 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     Detects installed privolin related apps on the current device.
     @return The package names of the detected apps.
     */
    protected ArrayList<String> detectPrivoLinApps() {
        // Queries launcher activities, so a package with several launcher activities is added once
        // per activity.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        ArrayList<String> result = new ArrayList<String>();

        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);

        for (ResolveInfo resolveInfo:pkgAppsList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Checked before the generic filter, and switches the toolbar to extra mode.
            if (packageName.contains("com.welbetro.extra")) {
                isInExtraMode = true;
                result.add(packageName);
            } else if (packageName.contains(PRIVOLIN_APPS_SUBSTRING) && !packageName.contains(PRIVOLIN_LITE) && !packageName.contains(PRIVOLIN_ADS)) {
                result.add(packageName);
            }
        }

        return result;
    }

    /**
     Gets the resource icon ID of the privolin category that corresponds to packageName.
     @param packageName The apps ID.
     @return The drawable ID, or -1 if none matches.
     */
    protected int getDrawableId(String packageName) {

        String categoryName = CategoriesManager.getCategoryNamePerPackage(packageName);

        return categoryName.equals("birdsvideotouch") ? R.drawable.wildbirds :
                categoryName.equals("welbetro") ? R.drawable.animals :
                categoryName.equals("wildanimalsvideotouch") ? R.drawable.wildanimals :
                categoryName.equals("musicvideotouch") ? R.drawable.musicalinstruments :
                categoryName.equals("vehiclesvideotouch") ? R.drawable.vehicles :
                categoryName.equals("insectsvideotouch") ? R.drawable.bugs :
                -1;
    }

    /**
     Gets the resource blurred icon ID of the privolin category that corresponds to packageName.
     @param packageName The apps ID.
     @return The drawable ID, or -1 if none matches.
     */
    protected int getBlurredDrawableId(String packageName) {

        String categoryName = CategoriesManager.getCategoryNamePerPackage(packageName);

        return categoryName.equals("birdsvideotouch") ? R.drawable.logo_wildbirds_blur_effect :
                categoryName.equals("welbetro") ? R.drawable.logo_animals_blur_effect :
                categoryName.equals("wildanimalsvideotouch") ? R.drawable.logo_wildanimals_blur_effect :
                        categoryName.equals("musicvideotouch") ? R.drawable.logo_musicalinstruments_blur_effect :
                                categoryName.equals("vehiclesvideotouch") ? R.drawable.logo_vehicles_blur_effect :
                                        categoryName.equals("insectsvideotouch") ? R.drawable.logo_bugs_blur_effect :
                                                -1;
    }

    /**
     * Icon order: animals, wild animals, birds, insects, vehicles, music.
     */
    protected void setIconsSort() {
        iconsSort = new HashMap<String,Integer>();

        iconsSort.put("welbetro", 0);
        iconsSort.put("wildanimalsvideotouch", 1);
        iconsSort.put("birdsvideotouch", 2);
        iconsSort.put("vehiclesvideotouch", 4);
        iconsSort.put("musicvideotouch", 5);
        iconsSort.put("insectsvideotouch", 3);
    }

    /**
     * Unboxing throws NullPointerException for a category name that is not a key here.
     */
    protected int getIconIndx(String categoryName) {
        return iconsSort.get(categoryName);
    }

    /**
     * Comparing every pair and swapping when the i entry ranks lower leaves the list in ascending
     * icon order. Every package must map to a known category, or getIconIndx throws.
     */
    protected void sortPackageNamesAccordingToIcons(ArrayList<String> packageNames) {

        for (int i = 0; i < packageNames.size(); i++) {
            for (int j = 0; j < packageNames.size(); j++) {
                String categ1 = CategoriesManager.getCategoryNamePerPackage(packageNames.get(i));
                String categ2 = CategoriesManager.getCategoryNamePerPackage(packageNames.get(j));

                if (getIconIndx(categ1) < getIconIndx(categ2)) {
                    String temp = packageNames.get(i);
                    packageNames.set(i, packageNames.get(j));
                    packageNames.set(j, temp);
                }
            }
        }
    }
}
