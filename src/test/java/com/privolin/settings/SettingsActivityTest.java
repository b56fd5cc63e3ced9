/*
 * Drives the settings screen under Robolectric the way a person would. Each test builds
 * SettingsActivity, finds preferences by key strings held in resources, then clicks checkboxes or
 * picks list entries. It then checks the saved values, the summaries, the static getters of
 * SettingsActivity and the intents the screen starts. The helpers open, find, press and choose
 * share one path: resolve a key id, act on the preference, then drain the main looper so listeners
 * and summaries have run before any assertion. Reopening a screen checks what was stored, and one
 * test hands settings in and out through App.global().
 */
package com.privolin.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.example.tester3.R;
import com.privolin.main_activity.App;
import com.privolin.main_activity.MainActivity;
import com.privolin.settings.SettingsActivity.CloseItemBy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so the preference screen is
     * built and its saved values are loaded before the caller looks.
     */
    private static ActivityController<SettingsActivity> open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    private static Preference find(SettingsActivity screen, int keyID) {
        // Keys are string resources, so the id is turned into its text first; a key not on the
        // screen yields null, and the caller's next call on it throws.
        return screen.findPreference(screen.getString(keyID));
    }

    private static void press(SettingsActivity screen, int keyID) {
        // The click needs the screen that holds the item; a checkbox flips its checked state and a
        // button runs its click handler.
        find(screen, keyID).performClick(screen.getPreferenceScreen());
        // Draining the paused main looper lets anything the click posted run before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list's dialog and picks the entry, as a person does. The list then dismisses its
     * dialog through the dialog's decor view, which Robolectric doesn't run: dismissed here.
     */
    private static void choose(SettingsActivity screen, int keyID, int entryIndex) {
        ListPreference list = (ListPreference) find(screen, keyID);
        list.performClick(screen.getPreferenceScreen());
        // Picks by position, so index 2 on the lock list selects the value "2", since that list's
        // values equal their positions.
        shadowOf((AlertDialog) list.getDialog()).clickOnItem(entryIndex);
        // Closing the dialog is when the list commits the pick, saving the value and updating its
        // summary; without it the choice stays unsaved.
        list.getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String summary(SettingsActivity screen, int keyID) {
        // String.valueOf turns a null summary into "null", so an unset summary fails the equality
        // check instead of throwing.
        return String.valueOf(find(screen, keyID).getSummary());
    }

    @Test
    public void theScreenHoldsEveryChoiceWithItsValuesAndSummary() {
        SettingsActivity screen = open().get();

        // The hide choices sit under the category keyed "cat1" in this order, and the count of 3
        // rules out extra entries.
        PreferenceCategory hideItems = (PreferenceCategory) screen.findPreference("cat1");
        assertEquals(3, hideItems.getPreferenceCount());
        assertEquals(screen.getString(R.string.settings_activity_hide_snakes_pref), hideItems.getPreference(0).getKey());
        assertEquals(screen.getString(R.string.settings_activity_hide_spiders_pref), hideItems.getPreference(1).getKey());
        assertEquals(screen.getString(R.string.settings_activity_hide_peacocks_pref), hideItems.getPreference(2).getKey());

        ListPreference lock = (ListPreference) find(screen, R.string.settings_activity_lock_screen_list_pref);
        // Each lock value must equal its index as text, the rule that lets choose pick a duration
        // by position.
        for (int i = 0; i < lock.getEntryValues().length; i++) {
            assertEquals(String.valueOf(i), lock.getEntryValues()[i]);
        }
        // The summary is the current value, 0 by default, followed by a space and the unit text
        // from resources.
        assertEquals("0 " + screen.getString(R.string.settings_activity_checkbox_lock_screen_summary),
                summary(screen, R.string.settings_activity_lock_screen_list_pref));

        ListPreference closeBy = (ListPreference) find(screen, R.string.settings_activity_close_item_by_pref);
        String[] closeByTexts = screen.getResources().getStringArray(R.array.settings_activity_radiogroup_close_item_by_list);
        assertArrayEquals(closeByTexts, closeBy.getEntries());
        // Stored close-by values are lowercase words, while the getter returns the CloseItemBy
        // enum; the first shown text is the default summary.
        assertArrayEquals(new CharSequence[] {"touch", "arrow"}, closeBy.getEntryValues());
        assertEquals(closeByTexts[0], summary(screen, R.string.settings_activity_close_item_by_pref));

        assertTrue(((CheckBoxPreference) find(screen, R.string.settings_activity_speech_checkbox_pref)).isChecked());

        ListPreference language = (ListPreference) find(screen, R.string.settings_activity_language_list_pref);
        // The default language comes from resources and must be one of the list's values; the
        // summary shows the language's name, not its code.
        assertTrue(language.findIndexOfValue("en") >= 0);
        assertEquals(screen.getString(R.string.settings_activity_language_list_default_value), language.getValue());
        assertEquals("English", summary(screen, R.string.settings_activity_language_list_pref));
        assertEquals("Español", language.getEntries()[language.findIndexOfValue("es")]);

        assertEquals(screen.getString(R.string.settings_activity_share_button_text),
                find(screen, R.string.settings_activity_share_button_pref).getTitle());
        assertEquals(screen.getString(R.string.settings_activity_exit_button_text),
                find(screen, R.string.settings_activity_ext_button_pref).getTitle());
    }

    @Test
    public void eachChoiceIsSavedShownReadByTheGettersAndReopened() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity screen = controller.get();

        // The hide boxes start unchecked and speech starts checked, so after these presses the
        // hides are on and speech is off.
        press(screen, R.string.settings_activity_hide_snakes_pref);
        press(screen, R.string.settings_activity_hide_spiders_pref);
        press(screen, R.string.settings_activity_hide_peacocks_pref);
        // Index 2 of the lock list is "2", index 1 of close-by is the arrow and index 2 of the
        // language list is "fr".
        choose(screen, R.string.settings_activity_lock_screen_list_pref, 2);
        choose(screen, R.string.settings_activity_close_item_by_pref, 1);
        press(screen, R.string.settings_activity_speech_checkbox_pref);
        choose(screen, R.string.settings_activity_language_list_pref, 2);

        // The getters are static and read the saved state, so they see each change without a
        // reference to the screen.
        assertTrue(SettingsActivity.isHideSnakes());
        assertTrue(SettingsActivity.isHideSpiders());
        assertTrue(SettingsActivity.isHidePeacocks());
        assertEquals(2, SettingsActivity.getLockScreenDuration());
        assertEquals(CloseItemBy.ARROW, SettingsActivity.getCloseItemBySelection());
        assertFalse(SettingsActivity.isSpeechEnabled());
        assertEquals("fr", SettingsActivity.getSpeechLocale());
        String seconds = screen.getString(R.string.settings_activity_checkbox_lock_screen_summary);
        String arrow = screen.getResources().getStringArray(R.array.settings_activity_radiogroup_close_item_by_list)[1];
        assertEquals("2 " + seconds, summary(screen, R.string.settings_activity_lock_screen_list_pref));
        assertEquals(arrow, summary(screen, R.string.settings_activity_close_item_by_pref));
        assertEquals("Français", summary(screen, R.string.settings_activity_language_list_pref));

        // Destroying the screen and building a new one shows the choices were stored, not only
        // held by the old screen.
        controller.pause().stop().destroy();
        SettingsActivity reopened = open().get();
        assertTrue(((CheckBoxPreference) find(reopened, R.string.settings_activity_hide_snakes_pref)).isChecked());
        assertEquals("2 " + seconds, summary(reopened, R.string.settings_activity_lock_screen_list_pref));
        assertEquals(arrow, summary(reopened, R.string.settings_activity_close_item_by_pref));
        assertFalse(((CheckBoxPreference) find(reopened, R.string.settings_activity_speech_checkbox_pref)).isChecked());
        assertEquals("fr", ((ListPreference) find(reopened, R.string.settings_activity_language_list_pref)).getValue());
    }

    @Test
    public void inheritedSettingsAreAppliedOnOpenAndTheCurrentOnesHandedOnWhenLeft() {
        // Settings handed to the App object before the screen opens are applied over the stored
        // ones when it opens.
        InheritedSettings inherited = new InheritedSettings();
        inherited.isSpeechOn = true;
        // closeVideoBy holds the enum's ordinal, not the stored word.
        inherited.closeVideoBy = CloseItemBy.ARROW.ordinal();
        // List index 4 reads back as a lock duration of 4, since index and value coincide on that
        // list.
        inherited.freezeScreenListIndx = 4;
        inherited.languagePref = "de";
        App.global().setInheritedSettings(inherited);

        ActivityController<SettingsActivity> controller = open();
        SettingsActivity screen = controller.get();
        assertTrue(SettingsActivity.isSpeechEnabled());
        assertEquals(CloseItemBy.ARROW, SettingsActivity.getCloseItemBySelection());
        assertEquals(4, SettingsActivity.getLockScreenDuration());
        assertEquals("de", SettingsActivity.getSpeechLocale());
        assertEquals("Deutsch", summary(screen, R.string.settings_activity_language_list_pref));

        // Leaving the screen writes its current settings back to the App object: the two changed
        // choices come back new, while untouched speech and language keep the values handed in.
        choose(screen, R.string.settings_activity_lock_screen_list_pref, 6);
        choose(screen, R.string.settings_activity_close_item_by_pref, 0);
        controller.pause().stop().destroy();
        InheritedSettings handedOn = App.global().getInheritedSettings();
        assertEquals(6, handedOn.freezeScreenListIndx);
        assertEquals(CloseItemBy.TOUCH.ordinal(), handedOn.closeVideoBy);
        assertTrue(handedOn.isSpeechOn);
        assertEquals("de", handedOn.languagePref);
    }

    @Test
    public void shareSendsTheStoreLinkOfTheInstallingStore() {
        SettingsActivity screen = open().get();
        // Share starts a chooser wrapping an ACTION_SEND intent whose text is the store link for
        // the default installer.
        press(screen, R.string.settings_activity_share_button_pref);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(screen.getString(R.string.settings_activity_url_to_share), send.getStringExtra(Intent.EXTRA_TEXT));

        // The installer name recorded for this package is changed and a new screen opened; that
        // screen's share text switches to the second link.
        screen.getPackageManager().setInstallerPackageName(screen.getPackageName(), "com.amazon.venezia");
        SettingsActivity amazon = open().get();
        press(amazon, R.string.settings_activity_share_button_pref);
        send = shadowOf(amazon).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(screen.getString(R.string.settings_activity_url_to_share_amazon), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitFinishesTheScreenAndTellsTheMainScreenToClose() {
        SettingsActivity screen = open().get();
        // Exit finishes this screen and starts MainActivity with the exit extra set;
        // FLAG_ACTIVITY_SINGLE_TOP lets a main screen already on top take the intent instead of a
        // second copy.
        press(screen, R.string.settings_activity_ext_button_pref);
        assertTrue(screen.isFinishing());
        Intent toMain = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(toMain.getBooleanExtra(SettingsActivity.EXIT_APP_EXTRA, false));
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, toMain.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
