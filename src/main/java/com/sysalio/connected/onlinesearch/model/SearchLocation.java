package com.sysalio.connected.onlinesearch.model;

/**
 * Location a search is based on.
 * 
 */
public enum SearchLocation {

    /** current car position */
    CURRENT_POSITION(1),

    /** current navigation destination */
    CURRENT_DESTINATION(2),

    /** other location */
    OTHER(3),

    /** current mobile device location */
    DEVICE_POSITION(4),
    
    /** unknown **/
    UNKNOWN(0);

    private int mCode;

    private SearchLocation(final int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
