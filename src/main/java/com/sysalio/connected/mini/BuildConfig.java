package com.sysalio.connected.mini;

public final class BuildConfig {

    public static final boolean DEBUG = false;

}
