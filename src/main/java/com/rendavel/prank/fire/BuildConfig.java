package com.rendavel.prank.fire;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
