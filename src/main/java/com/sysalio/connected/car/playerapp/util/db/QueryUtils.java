package com.sysalio.connected.car.playerapp.util.db;

public class QueryUtils {

    private QueryUtils() {

    }

    // maximum number of values in a single IN list
    public static final int maxInSize = 999;

    /**
     * Takes a column name and returns a full query where clause expression string for one column.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a SQL expression equals a column to a prepared statement variable
     */
    public static String equalClause(String column) {
        return column + " = ?";
    }

    /**
     * Takes a column name and returns a full query where clause expression string for one column.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a SQL expression going a column to a prepared statement variable
     */
    public static String greaterThanClause(String column) {
        return column + " > ?";
    }

    /**
     * Takes a column name and returns a full query where clause expression string for one column.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a SQL expression going a column to a prepared statement variable
     */
    public static String lessThanClause(String column) {
        return column + " < ?";
    }

    /**
     * Evaluate column is not null.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a SQL expression testing for not null columns
     */
    public static String isNotNullClause(String column) {
        // "NOT NULL" used as a postfix operator is SQLite syntax, equivalent to IS NOT NULL.
        return column + " NOT NULL";
    }

    /**
     * Takes a column name and returns a full query where clause expression string for one column.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a SQL LIKE expression regarding to a column and a prepared statement variable
     */
    public static String likeClause(String column) {
        return column + " LIKE ?";
    }

    /**
     * Takes a column name and returns a full query where clause expression string for one column.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a negate SQL LIKE expression regarding to a column and a prepared statement variable
     */
    public static String notLikeClause(String column) {
        return column + " NOT LIKE ?";
    }

    /**
     * Takes a column name and returns a full query where clause expression string for one column.
     * 
     * @param column
     *            the column to compare against
     * @return a string representing a negate SQL expression regarding to a column and a prepared statement variable
     */
    public static String notEqualClause(String column) {
        // The whole comparison is wrapped in NOT(...). As with "<>", a NULL column value never
        // matches.
        return "NOT(" + column + " = ?)";
    }

    /**
     * @return A clause that always return true.
     */
    public static String alwaysTrue() {
        // The clause is the literal "1", which SQLite treats as true.
        return String.valueOf(1);
    }

    /**
     * Takes a column name and returns a full query where clause expression string for for several columns with a logic OR between all checks.
     * 
     * @param column
     *            the column to compare against
     * @param values
     *            the exact values that a column should match
     * @return a string representing a SQL expression with a logical OR conjunction regarding to a column and the specified values
     */
    public static String inClause(final String column, Integer[] values) {

        StringBuilder builder = new StringBuilder();
        // The values are written into the SQL as literals, not bound. Any null element appears as
        // the text "null".
        builder.append(column + " IN ");
        if (values.length == 0) {
            // empty list; use dummy list
            builder.append("()");
        } else {
            int idx;
            int iii;
            int start;
            int end;
            // calculate multiple queries .. split the number of elements into 999 size parts
            int qty = (int) Math.ceil((double) values.length / (double) maxInSize);
            for (iii = 0; iii < qty; iii++) {
                builder.append("(");
                start = iii * maxInSize;
                end = Math.min((start + maxInSize), values.length);
                for (idx = start; idx < end; idx++) {
                    builder.append(values[idx]);
                    if (idx < end - 1) {
                        builder.append(",");
                    }
                }
                builder.append(")");
                if (iii < qty - 1) {
                    // Later chunks are joined with OR, each repeating the column and IN, so with
                    // more than 999 values the output is "col IN (...) OR col IN (...)".
                    builder.append(" OR " + column + " IN ");
                }
            }
        }
        return builder.toString();
    }

    /**
     * @param column
     *            the value to match
     * @return a LIKE pattern matching strings that start with the given value
     */
    public static String prefixMatch(final String column) {
        // The value is not escaped, so "%" or "_" inside it act as LIKE wildcards.
        return column + "%";
    }

    /**
     * @param column
     *            the value to match
     * @return a LIKE pattern matching strings that contain the given value
     */
    public static String containsMatch(final String column) {
        return "%" + column + "%";
    }
}
