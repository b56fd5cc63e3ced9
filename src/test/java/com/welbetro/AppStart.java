package com.welbetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: launches the app as Android would under Robolectric (the manifest's Application,
 * then the launcher activity from a MAIN/LAUNCHER intent), lets start-up finish and prints what
 * the main screen shows. Run it with `mvn -q test-compile exec:java`; the tests launch through
 * {@link #launch(Intent)} too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The intent that a launcher sends to start this app. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Creates, starts and resumes the activity that the intent names, then runs the start-up
     * AsyncTask and the main looper until idle.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        try {
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
            executor.shutdown();
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(launcherIntent()).get();
        System.out.println("Started " + activity.getClass().getName() + " in "
                + activity.getApplication().getClass().getName());
        print(activity, activity.findViewById(android.R.id.content), "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }
    }

    /** Prints the visible views that have an id or a description, indented by depth. */
    private static void print(Activity activity, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            line += " #" + activity.getResources().getResourceEntryName(view.getId());
        }
        if (view.getContentDescription() != null) {
            line += " \"" + view.getContentDescription() + "\"";
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(activity, group.getChildAt(i), indent + "  ");
            }
        }
    }
}
