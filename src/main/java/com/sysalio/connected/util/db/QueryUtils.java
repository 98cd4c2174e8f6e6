package com.sysalio.connected.util.db;

/**
 * Pre-defined strings that build up the WHERE clause.
 */
public class QueryUtils {

    /**
     * Matches SQLite's default limit on bound parameters in one statement.
     */
    public static final int MAX_PARAMETERS = 999;

    private QueryUtils() {
        super();
    }

    public static String alwaysTrueCondition() {
        // Renders the literal condition "1", which is true for every row.
        return String.valueOf(1);
    }

    public static String prefixPattern(String pattern) {
        // Use as a LIKE argument to match values that start with the pattern; % and _ in the
        // pattern keep their wildcard meaning.
        return pattern + '%';
    }

    /**
     * Builds an IN clause; more than {@link #MAX_PARAMETERS} values are split into several IN clauses joined by OR.
     */
    public static String inClause(String columnName, String[] ids) {
        StringBuilder builder = new StringBuilder();
        builder.append(columnName + " IN ");
        if (ids.length == 0) {
            builder.append("()");
        } else {
            // Ceiling division: 2000 ids give 3 groups of 999, 999 and 2.
            int parameterCount = ((ids.length + MAX_PARAMETERS - 1) / MAX_PARAMETERS);

            for (int parameterSet = 0; parameterSet < parameterCount; parameterSet++) {
                builder.append("(");
                int previousParameterIdx = parameterSet * MAX_PARAMETERS;
                int nextParameterIdx = Math.min(previousParameterIdx + MAX_PARAMETERS, ids.length);
                for (int parameterIndex = previousParameterIdx; parameterIndex < nextParameterIdx; parameterIndex++) {
                    // Ids are inlined, not bound, so strings must already be quoted by the caller.
                    builder.append(ids[parameterIndex]);
                    if (parameterIndex < nextParameterIdx - 1) {
                        builder.append(",");
                    }
                }
                builder.append(")");
                if (parameterSet < parameterCount - 1) {
                    builder.append(" OR " + columnName + " IN ");
                }
            }
        }
        return builder.toString();
    }

    public static String containsPattern(String pattern) {
        // Use as a LIKE argument to match values that contain the pattern anywhere.
        return '%' + pattern + '%';
    }

    /**
     * Should only be used in combination with a bind value.
     * Example:
     * query.addCondition(QueryUtils.equalsPlaceholder("col1"), "value1");
     * @param columnName - the name of the database column the query criteria is related to
     * @return query condition string
     */
    public static String equalsPlaceholder(String columnName) {
        return columnName + " = ?";
    }

    public static String notEqualsPlaceholder(String columnName) {
        // Rows where the column is NULL do not match either this or equalsPlaceholder.
        return "NOT(" + columnName + " = ?)";
    }

    public static String greaterThanPlaceholder(String columnName) {
        return columnName + " > ?";
    }

    public static String lessThanPlaceholder(String columnName) {
        return columnName + " < ?";
    }

    public static String isNotNullClause(String columnName) {
        // Takes no argument; pair it with addNullCondition.
        return columnName + " NOT NULL";
    }

    public static String likePlaceholder(String columnName) {
        return columnName + " LIKE ?";
    }

    public static String notLikePlaceholder(String columnName) {
        return columnName + " NOT LIKE ?";
    }
}
