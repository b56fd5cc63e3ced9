package com.videotouchfirsttrial.logger;

import android.util.Log;

/**
 * Writes the app's messages to Android's log under one tag.
 */
public class Logger {
	private static final String TAG = "welbetro";

	public static enum LogLevel {
		INFO, WARNING
	}

	public static void log(LogLevel level, String text) {
		if (level == LogLevel.WARNING) {
			Log.w(TAG, text);
		} else {
			Log.i(TAG, text);
		}
	}
}
