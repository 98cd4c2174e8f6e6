package com.sysalio.connected.util.db;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects a table name and WHERE conditions; subclasses render the full statement.
 */
public abstract class AbstractQuery {
    protected String table;

    /**
     * Conditions are joined with AND in insertion order, and their arguments are bound in that
     * same order.
     */
    protected List<Condition> conditions = Lists.newArrayList();

    /**
     * Sets the table name.
     *
     * @param table
     *            the table name
     */
    public void setTable(String table) {
        this.table = table;
    }

    /**
     * Adds the specified {@link Condition} to this SQL statement.
     *
     * @param columnName
     *            the name of the column
     * @param argument
     *            the int value of the argument
     */
    public void addCondition(String columnName, int argument) {
        // The argument is stored as text and bound as a string parameter.
        conditions.add(new Condition(columnName, String.valueOf(argument)));
    }

    /**
     * Adds the specified {@link Condition} to this SQL statement.
     *
     * @param columnName
     *            the name of the table's key column
     * @param argument
     *            the long value of the argument
     */
    public void addCondition(String columnName, long argument) {
        conditions.add(new Condition(columnName, String.valueOf(argument)));
    }

    /**
     * Adds the specified {@link Condition} to this SQL statement.
     *
     * @param columnName
     *            the name of the column
     * @param argument
     *            the argument
     */
    public void addCondition(String columnName, Object argument) {
        // Throws NullPointerException on a null argument; use addNullCondition for conditions
        // without a placeholder.
        conditions.add(new Condition(columnName, argument.toString()));
    }

    /**
     * Adds the specified {@link Condition} to this SQL statement.
     *
     * @param columnName
     *            the name of the column
     * @param argument
     *            the argument
     */
    public void addCondition(String columnName, String argument) {
        // A null argument here is treated like addNullCondition: it is skipped when arguments are
        // collected.
        conditions.add(new Condition(columnName, argument));
    }

    /**
     * Appends the WHERE clause to the specified StringBuilder. If no conditions were specified, does nothing.
     *
     * @param builder
     *            the {@link StringBuilder} to append the where clause to. Must not be null.
     */
    protected void appendWhereClause(StringBuilder builder) {
        if (!conditions.isEmpty()) {
            builder.append(" WHERE ");

            Iterator<Condition> it = conditions.iterator();
            while (it.hasNext()) {
                Condition condition = it.next();
                // Each condition is wrapped in parentheses so that OR inside one condition cannot
                // spread into the others.
                builder.append("(" + condition.getCondition() + ") ");
                if (it.hasNext()) {
                    builder.append("AND ");
                }
            }
        }
    }

    /**
     * Adds a condition that takes no argument.
     *
     * @param argument
     *            the condition
     */
    public void addNullCondition(String argument) {
        // The string is used as raw SQL and must contain no "?" placeholder, since no argument is
        // bound for it.
        conditions.add(new Condition(argument, null));
    }

    /**
     * Returns null when there are no conditions, and an empty array when all conditions lack
     * arguments.
     */
    String[] getArguments() {
        String[] args = null;
        if (!conditions.isEmpty()) {
            List<String> argList = new ArrayList<String>(conditions.size());
            for (Condition where : conditions) {
                if (where.getArgument() != null) {
                    // Only non-null arguments are collected, so their order must match the "?"
                    // placeholders across all conditions.
                    argList.add(where.getArgument());
                }
            }
            args = new String[argList.size()];
            args = argList.toArray(args);
        }

        return args;
    }

    public AbstractQuery() {

    }

    public AbstractQuery(String table) {
        this.table = table;
    }

    /**
     * Renders the full SQL statement with "?" placeholders for the values from getArguments.
     */
    public abstract String toSql();

    /**
     * Holds the arguments of a where condition (i.e. the complete where clause).
     */
    protected class Condition {

        /**
         * The SQL fragment, possibly containing one "?".
         */
        private final String condition;

        /**
         * Null means the condition binds nothing.
         */
        private final String argument;

        protected Condition(String condition, String argument) {
            this.condition = condition;
            this.argument = argument;
        }

        protected String getCondition() {
            return condition;
        }

        protected String getArgument() {
            return argument;
        }

        @Override
        public String toString() {
            return "(mCondition=" + condition + ", mArgument=" + argument + ")";
        }

    }
}
