package com.welbetro;

/* Automatic build configuration file */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
