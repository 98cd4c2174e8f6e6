/*
 * Builds a SQL DELETE for one table from the conditions kept in AbstractQuery. toSql gives the
 * full statement, which BaseDao.delete2 only logs. getWhereClause gives the bare condition text,
 * which delete2 passes to SQLiteDatabase.delete together with getArguments.
 */
package com.sysalio.connected.util.db;

import java.util.Iterator;

public class DeleteQuery extends AbstractQuery {

    public DeleteQuery() {
        super();
    }

    public DeleteQuery(String table) {
        super(table);
    }

    @Override
    public String toSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ");
        builder.append(table);
        builder.append(" ");
        appendWhereClause(builder);
        return builder.toString();
    }

    /**
     * Returns the conditions of the WHERE clause, without the WHERE keyword.
     */
    String getWhereClause() {
        // With no conditions this returns an empty string. For example, the conditions "a = ?" and
        // "b = ?" give "(a = ?) AND (b = ?)".
        StringBuilder builder = new StringBuilder();
        Iterator<Condition> it = conditions.iterator();
        while (it.hasNext()) {
            Condition condition = it.next();
            builder.append("(" + condition.getCondition() + ")");
            if (it.hasNext()) {
                builder.append(" AND ");
            }
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "DeleteQuery [mTable=" + table + ", mConditions=" + conditions + "]";
    }
}
