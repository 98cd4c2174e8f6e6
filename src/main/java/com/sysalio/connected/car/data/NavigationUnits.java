/*
 * Lists the navigation unit systems; DEFAULT is another name for METRIC.
 */
package com.sysalio.connected.car.data;

public enum NavigationUnits {
    METRIC, IMPERIAL_GB, IMPERIAL_US, RESERVED;

    public static final NavigationUnits DEFAULT = METRIC;
}
