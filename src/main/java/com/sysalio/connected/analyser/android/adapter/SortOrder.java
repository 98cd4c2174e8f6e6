/*
 * Four list orders: consumption or date, each ascending or descending.
 */
package com.sysalio.connected.analyser.android.adapter;

/**
 * The orders of the trips list.
 */
public enum SortOrder {
    CONSUMPTION_ASC, CONSUMPTION_DESC, DATE_ASC, DATE_DESC
}
