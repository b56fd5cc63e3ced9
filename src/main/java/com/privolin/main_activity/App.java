package com.privolin.main_activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.privolin.settings.InheritedSettings;
import com.videotouchfirsttrial.logger.Logger;

/**
 * The application: holds the settings that travel between sister apps and tells which store
 * installed this app.
 */
public class App extends Application {
	private static final String AMAZON_INSTALLER = "com.amazon.venezia";
	private static App instance;
	private InheritedSettings inheritedSettings;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static App global() {
		return instance;
	}

	/**
	 * This app's set of thumbnails holds snakes, spiders and peacocks, so the settings offer to
	 * hide each of them.
	 */
	public boolean showHideSnakesProperty() {
		return true;
	}

	public boolean showHideSpidersProperty() {
		return true;
	}

	public boolean showHidePeacocksProperty() {
		return true;
	}

	/**
	 * Returns 0 when the package info can't be read.
	 */
	@SuppressWarnings("deprecation")
	public int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(Logger.LogLevel.WARNING, "no package info for " + getPackageName());
			return 0;
		}
	}

	/**
	 * Null until a sister app hands settings in or the settings screen is left.
	 */
	public InheritedSettings getInheritedSettings() {
		return inheritedSettings;
	}

	public void setInheritedSettings(InheritedSettings inheritedSettings) {
		this.inheritedSettings = inheritedSettings;
	}

	/**
	 * True when Amazon's app store installed this app.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isUsingAmazon() {
		return AMAZON_INSTALLER.equals(instance.getPackageManager()
				.getInstallerPackageName(instance.getPackageName()));
	}

	public Intent getMainActivityIntent(Context context) {
		return new Intent(context, MainActivity.class);
	}
}
