package com.sysalio.connected.util;

/**
 * Class providing constants for log tags for each package.
 * <p>
 * Use this class to ensure each id tag is only defined once.
 * 
 */

public final class LogTag {

    /**
     * Hidden constructor.
     */
    private LogTag() {
    }

    /**
     * LogTag for package db.
     */
    public static final String dbTag = "connected.util.db";

    /**
     * LogTag for package diagnose.
     */
    public static final String diagnoseTag = "connected.util.diagnose";

    /**
     * LogTag for package hmi.
     */
    public static final String hmiTag = "connected.util.hmi";

    /**
     * LogTag for package net.
     */
    public static final String netTag = "connected.util.net";

    /**
     * LogTag for package ui.
     */
    public static final String uiTag = "connected.util.ui";

    /**
     * LogTag for package util.
     */
    public static final String utilTag = "connected.util.util";

    /**
     * LogTag for package cache.
     */
    public static final String cacheTag = "connected.util.cache";
}
