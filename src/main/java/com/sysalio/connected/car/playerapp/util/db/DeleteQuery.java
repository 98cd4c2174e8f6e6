package com.sysalio.connected.car.playerapp.util.db;

import java.util.Iterator;

/**
 * Represents a DELETE query.
 */
public class DeleteQuery extends AbstractQuery {

    /**
     * Constructor.
     */
    public DeleteQuery() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param table
     *            the table to query
     */
    public DeleteQuery(String table) {
        super(table);
    }

    @Override
    public String toSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ");
        // A null table is emitted as the text "null".
        builder.append(this.table);
        builder.append(" ");
        // The space added above sits before the " WHERE " appended next, which produces a double
        // space. SQL ignores it.
        appendWhereClause(builder);
        return builder.toString();
    }

    /**
     * Generates the WHERE clause for a DB-Deletion without the WHERE keyword. Used by {@link BaseDao}.
     * 
     * @return the WHERE clause as string.
     */
    String buildWhereClause() {
        // Unlike appendWhereClause, this returns an empty string when there are no conditions,
        // with no WHERE keyword added.
        StringBuilder sql = new StringBuilder();

        Iterator<Condition> it = this.conditions.iterator();

        while (it.hasNext()) {
            sql.append("(" + it.next().getCondition() + ")");

            if (it.hasNext()) {
                sql.append(" AND ");
            }
        }
        return sql.toString();
    }

    @Override
    public String toString() {
        return "DeleteQuery [mTable=" + this.table + ", mConditions=" + this.conditions + "]";
    }
}
