package com.privolin.main_activity;

/**
 * Maps a sister app's package name to its category name.
 */
public class CategoriesManager {
	private static final String[] CATEGORIES = { "welbetro",
			"wildanimalsvideotouch", "birdsvideotouch", "insectsvideotouch",
			"vehiclesvideotouch", "musicvideotouch" };

	/**
	 * Returns the first category name that the package name contains, or "" for none.
	 */
	public static String getCategoryNamePerPackage(String packageName) {
		for (String category : CATEGORIES) {
			if (packageName.contains(category)) {
				return category;
			}
		}
		return "";
	}
}
