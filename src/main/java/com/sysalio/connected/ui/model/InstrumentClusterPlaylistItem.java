package com.sysalio.connected.ui.model;

/**
 * A playlist entry shown in the car's instrument cluster: up to three lines of text.
 */
public class InstrumentClusterPlaylistItem {

    private final String firstLine;

    private final String secondLine;

    private final String thirdLine;

    public InstrumentClusterPlaylistItem(String firstLine, String secondLine, String thirdLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public String getThirdLine() {
        return thirdLine;
    }
}
