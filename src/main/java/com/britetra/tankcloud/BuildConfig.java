package com.britetra.tankcloud;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
