/*
 * An immutable pair of a label and an identifier, both set once in the constructor and only read
 * afterwards.
 */
package com.sysalio.connected.base.ui.main.draggrid;

/**
 * An app of the store as the grids list it: its id and its status.
 */
public class AppItem {

    private final String label;
    private final String identifier;

    public AppItem(String label, String identifier) {
        this.label = label;
        this.identifier = identifier;
    }

    public String getLabel() {
        return label;
    }

    public String getIdentifier() {
        return identifier;
    }
}
