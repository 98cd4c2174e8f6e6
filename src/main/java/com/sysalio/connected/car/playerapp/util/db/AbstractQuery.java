package com.sysalio.connected.car.playerapp.util.db;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract implementation for all concrete queries.
 */
public abstract class AbstractQuery {
    /**
     * The name of the database table to query.
     */
    protected String table;

    /**
     * All WHERE clause conditions + arguments, but WITHOUT the WHERE keyword.
     */
    protected List<Condition> conditions = Lists.newArrayList();

    /**
     * One WHERE term and its optional bound value. A null argument marks a term with no "?"
     * placeholder, which getArguments skips.
     */
    protected class Condition {
        private final String condition;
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
            // The "m" prefixes in this text are fixed output labels and do not match the field
            // names.
            return "(mCondition=" + condition + ", mArgument=" + argument + ")";
        }
    }

    /**
     * Constructor.
     */
    public AbstractQuery() {
    }

    /**
     * Constructor.
     * 
     * @param table
     *            the name of the database table to query.
     */
    public AbstractQuery(String table) {
        this.table = table;
    }

    /**
     * Build the SQL representation of the concrete query.
     * 
     * @return a SQL string
     */
    public abstract String toSql();

    /**
     * Set the table to query.
     * 
     * @param table
     *            a Table name to query
     */
    public void setTable(String table) {
        this.table = table;
    }

    /**
     * Add a condition to the query. All conditions are combined to an AND term. The condition is intended to be used with prepared statements to avoid
     * SQL-Injection, so use a "?" as a placeholder.
     * 
     * @param condition
     *            a condition with a "?" placeholder
     * @param arg
     *            an int argument to complete the condition
     */
    public void addCondition(String condition, int arg) {
        // The int is stored as its decimal text, because every bound argument is passed to the
        // database as a String.
        this.conditions.add(new Condition(condition, String.valueOf(arg)));
    }

    /**
     * Add a condition to the query. All conditions are combined to an AND term. The condition is intended to be used with prepared statements to avoid
     * SQL-Injection, so use a "?" as a placeholder.
     * 
     * @param condition
     *            a condition with a "?" placeholder
     * @param arg
     *            a long argument to complete the condition
     */
    public void addCondition(String condition, long arg) {
        this.conditions.add(new Condition(condition, String.valueOf(arg)));
    }

    /**
     * Add a condition to the query. All conditions are combined to an AND term. The condition is intended to be used with prepared statements to avoid
     * SQL-Injection, so use a "?" as a placeholder.
     * 
     * @param condition
     *            a condition with a "?" placeholder
     * @param arg
     *            an Object to complete the condition. The String representation will be used.
     */
    public void addCondition(String condition, Object arg) {
        // arg must not be null, since toString() is called on it here. Use the String overload or
        // addNullCondition for a term without a value.
        this.conditions.add(new Condition(condition, arg.toString()));
    }

    /**
     * Add a condition to the query. All conditions are combined to an AND term. The condition is intended to be used with prepared statements to avoid
     * SQL-Injection, so use a "?" as a placeholder.
     * 
     * @param condition
     *            a condition with a "?" placeholder
     * @param arg
     *            a String argument to complete the condition. If {@code null} is passed, no argument is added for the condition.
     */
    public void addCondition(String condition, String arg) {
        // A null arg here acts like addNullCondition: the term is kept in the clause but
        // contributes no bound value.
        this.conditions.add(new Condition(condition, arg));
    }

    /**
     * Helper method to append the WHERE clause to the SQL string.
     * 
     * @param builder
     *            the SQL builder
     */
    protected void appendWhereClause(StringBuilder builder) {
        // With no conditions the builder is left untouched, so the query matches every row.
        if (!this.conditions.isEmpty()) {
            builder.append(" WHERE ");

            Iterator<Condition> it = this.conditions.iterator();

            while (it.hasNext()) {
                // Each term is wrapped in parentheses, so an OR inside one term cannot bind across
                // the AND. Two terms "a = ?" and "b = ?" give "(a = ?) AND (b = ?) ".
                builder.append("(" + it.next().condition + ") ");

                if (it.hasNext()) {
                    builder.append("AND ");
                }
            }
        }
    }

    /**
     * Add a condition without an argument.
     * 
     * @param condition
     *            a condition without a "?" placeholder.
     */
    public void addNullCondition(String condition) {
        // The condition must not contain "?", because no value is bound for it and later
        // placeholders would shift onto the wrong arguments.
        this.conditions.add(new Condition(condition, null));
    }

    /**
     * Returns an array of arguments for the prepared statement. The values have the same order as the "?" in the query.
     * 
     * @return a String array of arguments.
     */
    String[] getArguments() {
        String[] whereArgs;

        // An empty condition list yields null rather than an empty array. The Android query
        // methods accept null for "no selection arguments".
        if (this.conditions.isEmpty()) {
            whereArgs = null;
        } else {
            List<String> args = new ArrayList<String>(this.conditions.size());
            for (Condition cond : this.conditions) {
                // Values are collected in condition order and null arguments are skipped, so each
                // remaining value lines up with the next "?" in the clause.
                if (cond.argument != null) {
                    args.add(cond.argument);
                }
            }
            whereArgs = args.toArray(new String[args.size()]);
        }
        return whereArgs;
    }
}
