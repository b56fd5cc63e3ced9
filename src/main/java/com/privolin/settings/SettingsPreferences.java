package com.privolin.settings;

import android.content.Context;
import android.widget.Toast;

import com.videotouchfirsttrial.logger.Logger;
import com.welbetro.BuildConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads and writes the settings file: one text value per key, kept as java.util.Properties.
 */
public class SettingsPreferences {
    private Context context;

    public SettingsPreferences(Context context) {
        this.context = context;
    }

    /**
     * Returns the text stored for the key, or null when the file or the key is absent.
     */
    public String readSettingsFile(File settingsFile, String key) {
        return load(settingsFile).getProperty(key);
    }

    /**
     * Stores the value under the key, replacing an earlier one. Debug builds toast the pair.
     */
    public void appendAndToastMotherfucker(File settingsFile, String key, String value) {
        Properties settings = load(settingsFile);
        settings.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(settingsFile)) {
            settings.store(out, null);
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.WARNING, "could not write settings file: " + e);
        }
        if (BuildConfig.DEBUG) {
            Toast.makeText(context, key + " = " + value, Toast.LENGTH_SHORT).show();
        }
    }

    private Properties load(File settingsFile) {
        Properties settings = new Properties();
        if (settingsFile.exists()) {
            try (InputStream in = new FileInputStream(settingsFile)) {
                settings.load(in);
            } catch (IOException e) {
                Logger.log(Logger.LogLevel.WARNING, "could not read settings file: " + e);
            }
        }
        return settings;
    }
}
