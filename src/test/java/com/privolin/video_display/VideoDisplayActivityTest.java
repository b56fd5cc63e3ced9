/*
 * Checks the video screen end to end. Each test launches the app from its launcher intent, clicks
 * the zebra thumbnail on the main screen and builds VideoDisplayActivity from the intent that
 * click starts. Settings are written through SettingsPreferences into the main screen's settings
 * file, so store must run before touchZebra for a setting to apply. Tests then drive the shadow
 * VideoView, touch events, the main looper clock and the shadow TextToSpeech to check playback,
 * the ways of closing, the lock delay and the spoken name.
 */
package com.privolin.video_display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.tester3.R;
import com.privolin.main_activity.MainActivity;
import com.privolin.settings.SettingsPreferences;
import com.welbetro.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VideoDisplayActivityTest {

    /**
     * Writes one setting, under its resource key, into the settings file that MainActivity names.
     */
    private static void store(int keyID, String value) {
        new SettingsPreferences(RuntimeEnvironment.getApplication()).appendAndToastMotherfucker(
                MainActivity.getSettingsFile(), RuntimeEnvironment.getApplication().getString(keyID), value);
    }

    /** Touches the zebra on the launched main screen and opens the video screen that it starts. */
    private static VideoDisplayActivity touchZebra() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch(AppStart.launcherIntent()).get();
        // The zebra is the third thumbnail of the second row; the content description check
        // catches a layout change that moves it.
        ViewGroup secondRow = (ViewGroup) ((ViewGroup) main.findViewById(R.id.thumbnails_holder)).getChildAt(1);
        View zebra = secondRow.getChildAt(2);
        assertEquals("zebra", zebra.getContentDescription());
        zebra.performClick();
        // Under Robolectric the main screen only records the intent it starts, so the video screen
        // is built from that intent here.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDisplayActivity.class, started).setup().get();
    }

    private static void touch(View view) {
        // A single ACTION_DOWN at the origin with zero times is what the close logic counts as a
        // touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void playsTheTouchedThumbnailsClipAndClosesWhenItEnds() throws Exception {
        VideoDisplayActivity video = touchZebra();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        // The clip is looked up by the thumbnail's name among raw resources, where 0 means no such
        // clip.
        int clip = video.getResources().getIdentifier("zebra", "raw", video.getPackageName());
        assertTrue(clip != 0);
        // The URI carries the package name and the clip's resource id, and the player must be
        // started, not only loaded.
        assertEquals("android.resource://com.welbetro/" + clip, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        assertFalse(video.isFinishing());
        // Calling the completion listener, as happens when the clip ends, finishes the screen.
        player.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void touchClosesByDefaultAndTheArrowSettingShowsABackArrowThatAloneCloses() throws Exception {
        VideoDisplayActivity video = touchZebra();
        // With the default touch setting the back arrow stays hidden and any touch on the video
        // closes it.
        assertEquals(View.GONE, video.findViewById(R.id.fullScreenImageActivity_backButton).getVisibility());
        touch(video.findViewById(R.id.videoView));
        assertTrue(video.isFinishing());

        // Storing "ARROW" switches the mode for the next launch: touches on the video are ignored
        // and only the arrow closes.
        store(R.string.settings_activity_close_item_by_pref, "ARROW");
        video = touchZebra();
        ImageView back = (ImageView) video.findViewById(R.id.fullScreenImageActivity_backButton);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(R.drawable.video_screen_back_button, shadowOf(back.getDrawable()).getCreatedFromResId());
        touch(video.findViewById(R.id.videoView));
        assertFalse(video.isFinishing());
        back.performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void closingDoesNothingWhileTheScreenIsLocked() throws Exception {
        // A lock of 3 ignores closing until 3000 ms: at 2900 ms a touch does nothing, and 100 ms
        // later the same touch closes.
        store(R.string.settings_activity_lock_screen_list_pref, "3");
        VideoDisplayActivity video = touchZebra();
        View screen = video.findViewById(R.id.videoView);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        touch(screen);
        assertFalse(video.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(screen);
        assertTrue(video.isFinishing());
    }

    @Test
    public void speechSaysTheThumbnailsNameInTheChosenLanguageUnlessTurnedOff() throws Exception {
        store(R.string.settings_activity_language_list_pref, "fr");
        // French is registered as available in the shadow engine before launch so the chosen
        // locale can be set.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        touchZebra();
        TextToSpeech spoken = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech speech = shadowOf(spoken);
        // Speaking follows the engine's init callback, so SUCCESS is sent by hand; the name is
        // then spoken in the chosen locale.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("zebra", speech.getLastSpokenText());
        assertEquals(Locale.FRENCH, speech.getCurrentLanguage());

        // With speech off no new engine is created, so the last instance is still the first one.
        store(R.string.settings_activity_speech_checkbox_pref, "false");
        touchZebra();
        assertSame(spoken, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
