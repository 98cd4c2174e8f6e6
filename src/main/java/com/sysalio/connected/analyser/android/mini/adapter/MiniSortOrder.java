/*
 * Six list orders: points, time or date, each ascending or descending.
 */
package com.sysalio.connected.analyser.android.mini.adapter;

/**
 * The orders of the trips list: by points, by Allstar time or by date.
 */
public enum MiniSortOrder {
    POINTS_ASC, POINTS_DESC, TIME_ASC, TIME_DESC, DATE_ASC, DATE_DESC
}
