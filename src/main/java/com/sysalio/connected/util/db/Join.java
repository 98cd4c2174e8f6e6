/*
 * Holds one equality join between two table columns as four immutable strings with getters. The
 * constructor checks nothing, so null or empty names are kept exactly as given.
 */
package com.sysalio.connected.util.db;

/**
 * An inner join clause of a {@link SelectQuery}: leftTable.leftColumn = rightTable.rightColumn.
 */
public class Join {
    private final String leftTable;
    private final String leftColumn;
    private final String rightTable;
    private final String rightColumn;

    public Join(String leftTable, String leftColumn, String rightTable, String rightColumn) {
        this.leftTable = leftTable;
        this.leftColumn = leftColumn;
        this.rightTable = rightTable;
        this.rightColumn = rightColumn;
    }

    public String getLeftTable() {
        return leftTable;
    }

    public String getLeftColumn() {
        return leftColumn;
    }

    public String getRightTable() {
        return rightTable;
    }

    public String getRightColumn() {
        return rightColumn;
    }
}
