package com.sysalio.connected.car.internal.dsl;

/**
 * Contains all the constants that we use in dot graphs.
 * 
 */
public class GraphConstants {
    /**
     * Represents the operator that shows the connection between two nodes.
     */
    public static final String edgeOperator = "->";

    /**
     * Represents the end of a statement in the graph.
     */
    public static final String statementSeparator = ";";
}
