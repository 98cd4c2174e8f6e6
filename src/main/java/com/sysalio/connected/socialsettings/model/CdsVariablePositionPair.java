package com.sysalio.connected.socialsettings.model;

/**
 * Where a CDS variable tag stands in a template text: from start (inclusive) to end (exclusive).
 */
public class CdsVariablePositionPair {

    private final int mStart;
    private final int mEnd;

    public CdsVariablePositionPair(int start, int end) {
        mStart = start;
        mEnd = end;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }
}
