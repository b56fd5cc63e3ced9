/*
 * Builds the settings screen from an XML preference resource and keeps each option in step with a
 * settings file, read and written through one shared static SettingsPreferences helper. onCreate
 * first pushes the values App holds in an InheritedSettings object into the controls, then wires
 * listeners, summaries, the language list and the exit and share buttons. The static getters read
 * a key from the settings file, fall back to a resource default when the read gives null, and pass
 * the value back under the same key, so other classes can query options without this screen open.
 * onDestroy gathers the current values into a new InheritedSettings and hands it to App for the
 * next opening.
 */
package com.privolin.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.util.Log;

import com.example.tester3.R;
import com.privolin.main_activity.App;
import com.privolin.main_activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsActivity extends PreferenceActivity {

    private static final String CLASS_NAME = SettingsActivity.class.getCanonicalName();
    /**
     * Shared by every static getter and every instance setter here; each caller creates it on
     * first use from App.global(), so no method depends on onCreate having run first.
     */
    private static SettingsPreferences settingsPrefs;
    /**
     * Filled by setLanguages with one Language per locale; a later call with the same array puts
     * the same keys again, replacing entries rather than adding duplicates.
     */
    protected HashMap<String,Language> _localeAndLanguageMap = new HashMap<String,Language>();
    /**
     * Assigned in setPreferences from a resource chosen by App.isUsingAmazon(); the share listener
     * reads this field only when clicked, so it sees the value current at that moment.
     */
    protected String urlToShare = "";
    public static final int LOCK_SCREEN_PERIOD = 7;
    /**
     * Boolean extra key that exitApplication sets to true on the intent it sends to the main
     * activity.
     */
    public static final String EXIT_APP_EXTRA = "exit_app";

    /**
     * Ordinal order matters: closeVideoBy stores ordinal(), setCloseItemByList indexes values()
     * with it, and getCloseItemByText maps TOUCH to entry 0 and ARROW to entry 1. The settings
     * file holds the constant name, read back through valueOf after toUpperCase.
     */
    public static enum CloseItemBy{
        TOUCH,
        ARROW
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findPreference call, since every lookup below searches the
        // preferences this resource defines.
        this.addPreferencesFromResource(R.xml.settings_activity);
        // Applies App's values first, and each setter it calls passes its value to settingsPrefs,
        // so the reads inside setPreferences see them; a null object skips this step.
        this.adjustSettings(App.global().getInheritedSettings());
        setPreferences();
        Preference hideItem;
        // The hide check boxes already got their listeners inside setPreferences; each one is then
        // removed from the cat1 category when App reports its option should not be shown. Removing
        // them only after the setters run lets those setters still find the boxes.
        if(App.global().showHideSnakesProperty() == false){
          hideItem = findPreference(getString(R.string.settings_activity_hide_snakes_pref));
          getPreferenceCategory().removePreference(hideItem);
        }
        if(App.global().showHideSpidersProperty() == false){
           hideItem = findPreference(getString(R.string.settings_activity_hide_spiders_pref));
           getPreferenceCategory().removePreference(hideItem);
        }
        if(App.global().showHidePeacocksProperty() == false){
        		hideItem = findPreference(getString(R.string.settings_activity_hide_peacocks_pref));
        		getPreferenceCategory().removePreference(hideItem);
        }
    }

    /**
     * Reads the hide-snakes key and returns it as a boolean. Boolean.valueOf gives true only for
     * text equal to "true" ignoring case, so a null read and any other text both give false. The
     * result is also passed, as "true" or "false", to the same settingsPrefs call the setters use
     * for this key.
     */
    public static boolean isHideSnakes(){
        final Context context = App.global();
        final String prefKey = App.global().getString(R.string.settings_activity_hide_snakes_pref);

        boolean defaultValue = false;
        // Lazy creation lets this static method run before or without the activity's onCreate.
        if(SettingsActivity.settingsPrefs == null){
            SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
        }

        Boolean newValue = Boolean.valueOf(
                settingsPrefs.readSettingsFile(
                    MainActivity.getSettingsFile(),
                    prefKey));

        if (String.valueOf(newValue) != null){
            defaultValue = newValue;
            Log.d(context.toString(),prefKey +"is not null, value= "+defaultValue);
            settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),prefKey, String.valueOf(defaultValue));
        } else {
            Log.d(context.toString(),prefKey +"is null, value= "+defaultValue);
        }
        return defaultValue;
    }
    
    /**
     * Same read-and-pass-back sequence as isHideSnakes, for the spiders key; for example stored
     * "TRUE" returns true and passes "true" back, while stored "yes" returns false and passes
     * "false" back.
     */
    public static boolean isHideSpiders(){
    		final Context context = App.global();
    		final String prefKey = App.global().getString(R.string.settings_activity_hide_spiders_pref);
    	
    			if(SettingsActivity.settingsPrefs == null)
    			{
    				SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
    			}
    	
    		Boolean defaultValue = false;
    		Boolean newValue = Boolean.valueOf(
                settingsPrefs.readSettingsFile(MainActivity.getSettingsFile(),
                		prefKey)
                );
    			if (String.valueOf(newValue) != null){
    					defaultValue = newValue;
                    Log.d(context.toString(),prefKey+"is not null, value= "
                    									+ defaultValue);
                    settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),prefKey, String.valueOf(defaultValue));
                } else {
                	Log.d(context.toString(),prefKey+"is null, value= "
                				+defaultValue);
                }
                return defaultValue;
        }
    
    /**
     * Same sequence as isHideSnakes for the peacocks key, with extra info logs of the method name,
     * the key and whether the helper had to be created.
     */
    public static boolean isHidePeacocks(){
    		final Context context = App.global();
        Log.i("ishidepeacocks", "ishidepeacocks");
        final String prefKey = App.global().getString(R.string.settings_activity_hide_peacocks_pref);
        Log.i("prefkey", prefKey);

			if(SettingsActivity.settingsPrefs == null){ 
				Log.i("SettingsPrefs", "settingsPrefs is null");
				SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
			}
    	
			Boolean defaultValue = false;
			Boolean newValue = Boolean.valueOf(
                settingsPrefs.readSettingsFile(MainActivity.getSettingsFile(),
                		prefKey)
                );

			if (String.valueOf(newValue) != null){
    					defaultValue = newValue;
                    Log.d(context.toString(),prefKey+"is not null, value= "
                    									+ defaultValue);
                    settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),prefKey, String.valueOf(defaultValue));
            } 
			else {
            	Log.d(context.toString(),prefKey+"is not null, value= "
    				+defaultValue);
            }
            
			return defaultValue;
    }
    
    @Override
    protected void onDestroy() {
        // The new object is filled through the static getters rather than from the controls, so it
        // carries whatever the listeners last passed to settingsPrefs; fillInheritedSettings then
        // stores it in App for the next onCreate.
        final InheritedSettings inheritedSettings = new InheritedSettings();
        this.fillInheritedSettings(inheritedSettings);
        super.onDestroy();
    }

    /**
     * Attaches a listener that passes the box's new state, as "true" or "false", to settingsPrefs
     * under the hide-snakes key; returning true lets the check box accept the change.
     */
    protected void setHideSnakes(){
        final String prefKey = getString(R.string.settings_activity_hide_snakes_pref);
        CheckBoxPreference pref = (CheckBoxPreference)findPreference(prefKey);
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A CheckBoxPreference delivers its new value as a Boolean, so the cast unboxes it
                // directly.
                boolean isHide = (Boolean) newValue;
                if(SettingsActivity.settingsPrefs == null){
                    SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
                }
                settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),prefKey, String.valueOf(isHide));
                return true;
            }
        });
    }
    
    /**
     * Mirror of setHideSnakes for the spiders key.
     */
    protected void setHideSpiders(){
    		final String prefKey = getString(R.string.settings_activity_hide_spiders_pref);
    		CheckBoxPreference pref = (CheckBoxPreference)findPreference(prefKey);
    		pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
    				@Override
    				public boolean onPreferenceChange(Preference preference, Object newValue) {
    						boolean isHide = (Boolean) newValue;
    						if(SettingsActivity.settingsPrefs == null){
    							SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
    						}
    						settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),prefKey, String.valueOf(isHide));
    						return true;
    				}
    		});
    }

    /**
     * Mirror of setHideSnakes for the peacocks key.
     */
    protected void setHidePeacocks(){
		final String prefKey = getString(R.string.settings_activity_hide_peacocks_pref);
		CheckBoxPreference pref = (CheckBoxPreference)findPreference(prefKey);
		pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
						boolean isHide = (Boolean) newValue;
						if(SettingsActivity.settingsPrefs == null){
							SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
						}
						settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),prefKey, String.valueOf(isHide));
						return true;
				}
		});
}
    
    /**
     * Updates InheritedSettings object's properties.
     */
    public static void fillInheritedSettings(InheritedSettings inheritedSettings){
        // A null argument leaves App untouched. Each field comes from a static getter, so filling
        // the object also passes each value back to settingsPrefs.
        if(inheritedSettings != null) {
            inheritedSettings.isSpeechOn = SettingsActivity.isSpeechEnabled();
            // Stores the ordinal, TOUCH as 0 and ARROW as 1, which setCloseItemByList turns back
            // into the constant.
            inheritedSettings.closeVideoBy = SettingsActivity.getCloseItemBySelection().ordinal();
            // Stores the number parsed from the lock screen key, the same number setLockScreenList
            // writes as the list position.
            inheritedSettings.freezeScreenListIndx = SettingsActivity.getLockScreenDuration();
            inheritedSettings.languagePref = SettingsActivity.getSpeechLocale();
            App.global().setInheritedSettings(inheritedSettings);
        }
    }

    /**
     * Adjust settings view controls acording to current state.
     */
    protected void adjustSettings(InheritedSettings inheritedSettings){
        // Each setter below both updates its control and passes the value to settingsPrefs, so the
        // file matches App's object before setPreferences reads it back.
        if(inheritedSettings != null){
            this.setSpeechCheckBox(inheritedSettings.isSpeechOn);
            this.setCloseItemByList(inheritedSettings.closeVideoBy);
            this.setLockScreenList(inheritedSettings.freezeScreenListIndx);
            // A missing language falls back to "en", and the field on the passed object is set,
            // not just a local value.
            if(inheritedSettings.languagePref == null){
                inheritedSettings.languagePref = "en";
            }
            this.setLanguages(inheritedSettings.languagePref);
        }
    }

    /**
     * Instantiates share button and its listener.
     */
    protected void setShareButton(){
        // Sends urlToShare as plain text through the system chooser titled "Share using";
        // returning true marks the click handled.
        Preference shareButton = findPreference(
                getString(R.string.settings_activity_share_button_pref));
        shareButton.setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {

                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);
                        startActivity(Intent.createChooser(sharingIntent, "Share using"));
                        return true;
                    }
                });
    }

    /**
     * Gets value from settings file if possible and returns it.
     * If no value is stored returns value from resources file.
     * @return lock screen duration setting
     */
    public static int getLockScreenDuration(){
        final Context context = App.global();
        final String lockScreenListPrefKey = context.getString(R.string.settings_activity_lock_screen_list_pref);
        String defaultValue = context.getResources().getString(R.string.settings_activity_lock_screen_list_default_value);
        if(SettingsActivity.settingsPrefs == null){
            SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
        }
        // A null result keeps the resource default; any other text replaces it and is passed back
        // under the same key.
        String newValue = settingsPrefs.readSettingsFile(MainActivity.getSettingsFile(),lockScreenListPrefKey);
        if (newValue != null){
            defaultValue = newValue;
            Log.d(context.toString(),lockScreenListPrefKey +"is not null, value= "+defaultValue);
            settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),lockScreenListPrefKey, defaultValue);
        } else {
            Log.d(context.toString(),lockScreenListPrefKey +"is null, value= "+defaultValue);
        }
        // Integer.parseInt throws NumberFormatException when the chosen text is not a decimal
        // integer; for example "3" returns 3.
        return Integer.parseInt(defaultValue);
    }

    /**
     * Sets the lock screen list summary and its change listener.
     */
    protected void adjustLockScreenList(){
        final String lockScreenPrefKey = this.getString(R.string.settings_activity_lock_screen_list_pref);
        final ListPreference lockScreenList = (ListPreference) findPreference(lockScreenPrefKey);

        String seconds = getResources().getString(R.string.settings_activity_checkbox_lock_screen_summary);
        // The summary is the stored number, a space and the seconds text from resources, so a
        // stored "3" shows 3 followed by that text.
        lockScreenList.setSummary(this.getLockScreenDuration()+ " " + seconds);

        lockScreenList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The list delivers the chosen entry value as a String, which is parsed and used
                // as a position, so the entry values must read "0", "1" and so on in list order
                // for setValueIndex to select the chosen row.
                String valueToSet = (String)newValue;
                int indexToSet = Integer.parseInt(valueToSet);
                setLockScreenList(indexToSet);
                return true;
            }
        });
    }

    /**
     * Sets corresponding value for lock screen list.
     */
    protected void setLockScreenList(int itemIndx){

        String seconds = getResources().getString(R.string.settings_activity_checkbox_lock_screen_summary);
        final String lockScreenPrefKey = this.getString(R.string.settings_activity_lock_screen_list_pref);
        final ListPreference lockScreenList = (ListPreference) findPreference(lockScreenPrefKey);

        if(settingsPrefs == null){
            settingsPrefs = new SettingsPreferences(App.global());
        }

        // Passing the index first means getLockScreenDuration reads that same number back for the
        // summary on the next line.
        settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),lockScreenPrefKey, String.valueOf(itemIndx));
        lockScreenList.setSummary(this.getLockScreenDuration() + " " + seconds);
        // itemIndx must lie within the list's entries, since setValueIndex selects the entry value
        // at that position.
        lockScreenList.setValueIndex(itemIndx);
    }

    /**
     * Gets application's PreferenceCategory object and returns it.
     */
    protected PreferenceCategory getPreferenceCategory(){
      // The key "cat1" is written here rather than taken from resources; onCreate removes hide
      // boxes from this category.
      return (PreferenceCategory)findPreference("cat1");
    }

    /**
     * Sets applications exit button functionality.
     */
    protected void setExitButton(){
        // Clicking the exit preference calls exitApplication; returning true marks the click
        // handled.
        Preference exitButton = findPreference(
                getString(R.string.settings_activity_ext_button_pref));
        exitButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                exitApplication();
                return true;
            }
        });
    }

    /**
     * Instantiates all preferences.
     */
    private void setPreferences(){
        // Runs after adjustSettings, so each adjust step and the setLanguages call start from what
        // the settings file holds after App's values were applied; the language list is rebuilt,
        // and its listener attached again, from getSpeechLocale.
        this.adjustLockScreenList();
        this.adjustCloseItemByList();
        this.adjustSpeechCheckBox();
        this.setLanguages(getSpeechLocale());
        this.setHideSnakes();
        this.setHideSpiders();
        this.setHidePeacocks();
        this.setExitButton();
        // Chooses between two share URL resources by App.isUsingAmazon(), assigned before the
        // share button is wired.
        this.urlToShare = getString(App.isUsingAmazon() ? R.string.settings_activity_url_to_share_amazon
                : R.string.settings_activity_url_to_share);
        this.setShareButton();
    }

    /**
     * Instantiates and sets speech checkbox listener.
     */
    protected void adjustSpeechCheckBox(){
        final String speechCheckBoxKey = getString(R.string.settings_activity_speech_checkbox_pref);
        CheckBoxPreference speechCheckBox = (CheckBoxPreference) findPreference(speechCheckBoxKey);
        // The listener forwards the new state to setSpeechCheckBox, which both passes it to
        // settingsPrefs and checks the box.
        speechCheckBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean valueToSet =  (Boolean) newValue;
                setSpeechCheckBox(valueToSet);
                return true;
            }
        });
        // Runs after the listener is attached; setChecked on a CheckBoxPreference does not go
        // through the change listener, so this call only syncs the box and passes the value on.
        this.setSpeechCheckBox(this.isSpeechEnabled());
    }

    /**
     * Sets speech checkbox to a corresponding value.
     */
    protected void setSpeechCheckBox(boolean isEnabled){
        final String speechCheckBoxKey = getString(R.string.settings_activity_speech_checkbox_pref);
        CheckBoxPreference speechCheckBox = (CheckBoxPreference) findPreference(speechCheckBoxKey);
        if(settingsPrefs == null){
            settingsPrefs = new SettingsPreferences(App.global());
        }
        // Passing the value before checking the box keeps file and control in step; this method is
        // reached both from the listener and from adjustSettings.
        settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),speechCheckBoxKey, String.valueOf(isEnabled));
        speechCheckBox.setChecked(isEnabled);
    }

    /**
     * Sets CloseItemByList to a corresponding value.
     */
    protected void setCloseItemBy(CloseItemBy closeItemBy){
        String closeItemByListKey = getString(R.string.settings_activity_close_item_by_pref);
        ListPreference closeItemByListPreference = (ListPreference) findPreference(closeItemByListKey );
        // Only TOUCH and ARROW exist, so exactly one branch runs; positions 0 and 1 must match the
        // order of the list's entry values.
        if(closeItemBy == CloseItemBy.ARROW){
            closeItemByListPreference.setValueIndex(1);
        }
        if(closeItemBy == CloseItemBy.TOUCH){
            closeItemByListPreference.setValueIndex(0);
        }
        // The summary shows the resource label for the constant, not its name.
        closeItemByListPreference.setSummary(this.getCloseItemByText(closeItemBy));
        if(settingsPrefs == null){
            settingsPrefs = new SettingsPreferences(App.global());
        }
        // String.valueOf on the constant gives its name, "TOUCH" or "ARROW", which
        // getCloseItemBySelection reads back through valueOf.
        settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),closeItemByListKey, String.valueOf(closeItemBy));
    }

    /**
     * Instantiates and sets CloseItemBy listener.
     */
    private void adjustCloseItemByList(){
        String closeItemByListKey = getString(R.string.settings_activity_close_item_by_pref);
        ListPreference closeItemByListPreference = (ListPreference) findPreference(closeItemByListKey );
        // The summary starts from the stored selection; getCloseItemBySelection also passes that
        // value back to settingsPrefs.
        closeItemByListPreference.setSummary(this.getCloseItemByText(this.getCloseItemBySelection()));
        closeItemByListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String valueToSet = (String)newValue;
                // Entry values are upper-cased before valueOf, so "arrow" selects ARROW; text
                // naming neither constant throws IllegalArgumentException.
                setCloseItemBy(CloseItemBy.valueOf(valueToSet.toUpperCase()));
                return true;
            }
        });
    }

    /**
     * Sets CloseItemBy to a corresponding item index.
     */
    protected void setCloseItemByList(int itemIndx){
        // Index 0 gives TOUCH and 1 gives ARROW; any other index throws
        // ArrayIndexOutOfBoundsException.
        this.setCloseItemBy(CloseItemBy.values()[itemIndx]);
    }

    /**
     * Returns the display string of the close preference from resources file.
     */
    protected String getCloseItemByText(CloseItemBy closeItemBy){
        // The resource array's first two entries must be the labels for TOUCH and ARROW in that
        // order; a null argument makes the switch throw NullPointerException.
        String[] entries = getResources().getStringArray(
                R.array.settings_activity_radiogroup_close_item_by_list);
        String entry = null;
        switch(closeItemBy){
            case TOUCH:
                entry = entries[0];
                break;
            case ARROW:
                entry = entries[1];
                break;
        }
        return entry;
    }

    /**
     * Determines if tts is enabled from settings.
     */
    public static boolean isSpeechEnabled() {
        final Context context = App.global();
        final String speechCheckBoxKey = context.getString(R.string.settings_activity_speech_checkbox_pref);

        // The default comes from a boolean resource, unlike the other getters, which start from
        // resource strings.
        boolean defaultValue = context.getResources().getBoolean(
                R.bool.settings_activity_speech_checkbox_default_value);
        if(SettingsActivity.settingsPrefs == null){
            SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
        }

        // Stored text other than "true" in any case reads as false; no stored text keeps the default.
        String newValue = settingsPrefs.readSettingsFile(MainActivity.getSettingsFile(),speechCheckBoxKey);

        if (newValue != null){
            // Only a non-null read replaces the default and is passed back; the default itself is
            // not passed on.
            defaultValue = Boolean.valueOf(newValue);
            Log.d(context.toString(),speechCheckBoxKey +"is not null, value= "+defaultValue);
            settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),speechCheckBoxKey,
                    String.valueOf(defaultValue));
        } else {
            Log.d(context.toString(),speechCheckBoxKey +"is null, defaultvalue= "+String.valueOf(defaultValue));
        }
        return defaultValue;
    }

    /**
     * Returns value for close preference from settings file,
     * falling back to the resources default.
     */
    public static CloseItemBy getCloseItemBySelection(){
        final Context context = App.global();
        final String closeItemBy = context.getString(R.string.settings_activity_close_item_by_pref);
        // Unlike the other getters, the value is passed back even when the read gives null, so the
        // resource default reaches settingsPrefs too.
        String value =
                context.getResources().getString(R.string.settings_activity_close_item_by_default_value);

        if(SettingsActivity.settingsPrefs == null){
            SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
        }

        String tempValue = settingsPrefs.readSettingsFile(MainActivity.getSettingsFile(), closeItemBy);
        if(tempValue !=null){
            value = tempValue;
            Log.d(context.toString(),closeItemBy +"is not null, value= "+value);
        } else {
            Log.d(context.toString(),closeItemBy +"is null, value= "+value);
        }

        settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),
                closeItemBy, value);
        // For example stored "touch" becomes TOUCH; both the default resource and any stored text
        // must name a constant ignoring case, or valueOf throws IllegalArgumentException.
        return CloseItemBy.valueOf(value.toUpperCase());
    }

    /**
     * Finishes settings and starts main activity with an extra telling it to close itself.
     */
    public void exitApplication(){
        // FLAG_ACTIVITY_SINGLE_TOP lets a main activity instance already at the top of the task
        // receive this intent through onNewIntent instead of a new instance being created; the
        // extra tells it to close.
        Intent intent = App.global().getMainActivityIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXIT_APP_EXTRA, true);
        finish();
        startActivity(intent);
    }

    /**
     * Entry of the speech language list.
     */
    public class Language{
        /**
         * These fields hold the second, third and fourth colon-separated parts of a language array
         * item; the last two are null when the item has fewer parts.
         */
        public String nativeName;
        public String englishName;
        public String fullVersionOnly;

        public Language(String nativeName, String englishName, String fullVersionOnly){
            this.nativeName = nativeName;
            this.englishName = englishName;
            this.fullVersionOnly = fullVersionOnly;
        }
    }

    /**
     * Instantiates and sets languages list.
     */
    protected void setLanguages(String inheritedLang){

        final String languageListPrefKey = getString(R.string.settings_activity_language_list_pref);
        final ListPreference languageListPref =
                (ListPreference) findPreference(languageListPrefKey );
        final String[] valuesAndEntries =
                getResources().getStringArray(R.array.settings_activity_language_list_values_and_entries);

        ArrayList<String> entries = new ArrayList<String>();
        ArrayList<String> values = new ArrayList<String>();
        // Each array item has the form locale:nativeName, optionally followed by :englishName and
        // :fullVersionOnly; for example "xx:Name" gives locale "xx", nativeName "Name" and two
        // nulls. An item without a colon throws ArrayIndexOutOfBoundsException at
        // splitedValues[1].
        for(String s: valuesAndEntries){
            String[] splitedValues = s.split(":");
            Language lang = new Language(splitedValues[1],
                    splitedValues.length > 2 ? splitedValues[2] : null,
                            splitedValues.length > 3 ? splitedValues[3] : null);

            String locale = splitedValues[0];
            values.add(locale);
            entries.add(lang.nativeName);
            this._localeAndLanguageMap.put(locale, lang);
        }

        // Entries and values keep the array's order, so position i holds one locale and its native
        // name.
        languageListPref.setEntries(entries.toArray(new String[entries.size()]));
        languageListPref.setEntryValues(values.toArray(new String[values.size()]));

        // inheritedLang must be one of the locale values; findIndexOfValue returns -1 otherwise,
        // and indexing getEntries with -1 throws.
        int i = languageListPref.findIndexOfValue(inheritedLang);
        languageListPref.setSummary(languageListPref.getEntries()[i]);
        languageListPref.setValueIndex(i);
        // Stored too, so that an inherited language outlasts the second call from setPreferences.
        if(settingsPrefs == null){
            settingsPrefs = new SettingsPreferences(App.global());
        }
        settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(), languageListPrefKey, inheritedLang);

        languageListPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String val = newValue.toString();
                // The new value comes from the entry values set above, so the lookup finds its
                // position and the summary shows the matching native name.
                int i = languageListPref.findIndexOfValue(val);
                languageListPref.setSummary(languageListPref.getEntries()[i]);
                if(settingsPrefs == null){
                    settingsPrefs = new SettingsPreferences(App.global());
                }
                // Passes the chosen locale under the key getSpeechLocale reads; returning true
                // lets the list accept the change.
                settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(), languageListPrefKey, val);
                return true;
            }
        });
    }

    /**
     * Returns appropriate locale value for target tts language.
     * The value from the settings file has priority, then the application default.
     */
    public static String getSpeechLocale() {
        final Context context = App.global();
        final String languageListPrefKey =  context.getString(R.string.settings_activity_language_list_pref);
        // A null read keeps this resource default; stored text replaces it and is passed back
        // under the same key. The text is not checked against the language list here, so
        // setLanguages receives whatever was stored.
        String defaultValue =
                context.getString(R.string.settings_activity_language_list_default_value);

        if(SettingsActivity.settingsPrefs == null){
            SettingsActivity.settingsPrefs = new SettingsPreferences(App.global());
        }
        String newValue = settingsPrefs.readSettingsFile(MainActivity.getSettingsFile(),languageListPrefKey);
        if (newValue != null){
            defaultValue = newValue;
            Log.d(context.toString(),languageListPrefKey+"is not null, value= "+defaultValue);
            settingsPrefs.appendAndToastMotherfucker(MainActivity.getSettingsFile(),languageListPrefKey, defaultValue);
        } else {
            Log.d(context.toString(),languageListPrefKey+"is null, value= "+defaultValue);
        }
        return defaultValue;
    }
}
