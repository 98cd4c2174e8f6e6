package com.sysalio.connected.util.db;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Uses either a single table or joins, never both; the setters enforce this.
 */
public class SelectQuery extends AbstractQuery {
    private List<String> columns = Lists.newArrayList();
    private List<Join> joins = Lists.newArrayList();
    private List<String> groupByColumns = Lists.newArrayList();
    private String havingClause;
    private List<String> orderByColumns = Lists.newArrayList();
    private boolean distinct;

    /**
     * Constructs a new instance and initializes it with the properties of the
     * given query.
     */
    public SelectQuery(SelectQuery query) {
        distinct = query.distinct;
        // Lists are copied so the new query can be changed without affecting the source; Join
        // objects are shared.
        columns = Lists.newArrayList(query.columns);
        table = query.table;
        joins = Lists.newArrayList(query.joins);
        groupByColumns = Lists.newArrayList(query.groupByColumns);
        havingClause = query.havingClause;
        orderByColumns = Lists.newArrayList(query.orderByColumns);
        conditions = Lists.newArrayList(query.conditions);
    }

    public SelectQuery() {

    }

    public SelectQuery(String table) {
        super(table);
    }

    private void appendList(StringBuilder builder, Iterable<?> list) {
        Joiner.on(", ").appendTo(builder, list);
        builder.append(" ");
    }

    private void appendJoins(StringBuilder builder, List<Join> actualJoins) {
        for (int i = 0; i < actualJoins.size(); i++) {
            Join join = actualJoins.get(i);
            if (i == 0) {
                // Only the first join's left table starts the FROM list; later joins chain onto
                // it.
                builder.append(join.getLeftTable());
            }
            builder.append(" JOIN ");
            builder.append(join.getRightTable());
            builder.append(" ON ");
            builder.append(join.getLeftTable());
            builder.append(".");
            builder.append(join.getLeftColumn());
            builder.append(" = ");
            builder.append(join.getRightTable());
            builder.append(".");
            builder.append(join.getRightColumn());
        }
    }

    @Override
    public String toSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        if (distinct) {
            // Produces "SELECT  DISTINCT "; the extra space does no harm in SQL.
            builder.append(" DISTINCT ");
        }
        if (columns.isEmpty()) {
            builder.append("* ");
        } else {
            appendList(builder, columns);
        }
        builder.append("FROM ");
        if (!joins.isEmpty()) {
            appendJoins(builder, joins);
        } else {
            // A null table renders as "FROM null" when no joins were added.
            builder.append(table);
        }
        appendWhereClause(builder);
        if (!groupByColumns.isEmpty()) {
            builder.append(" GROUP BY ");
            appendList(builder, groupByColumns);
        }
        if (!Strings.isNullOrEmpty(havingClause)) {
            // Only used when GROUP BY is present.
            builder.append(" HAVING " + havingClause);
        }
        if (!orderByColumns.isEmpty()) {
            builder.append(" ORDER BY ");
            appendList(builder, orderByColumns);
        }
        return builder.toString();
    }

    public void addJoin(Join join) {
        addJoins(Lists.newArrayList(join));
    }

    @Override
    public void setTable(String table) {
        if (!joins.isEmpty()) {
            throw new IllegalStateException("At least one join was added. Please either specify a single database " +
                                            "table to select from or use joins.");
        }
        super.setTable(table);
    }

    /**
     * Sets if the SELECT clause is supposed to be fed with the distinct
     * keyword.
     *
     * @param distinct
     *            if true the SELECT clause is supposed to be fed with the
     *            distinct keyword.
     */
    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    /**
     * Adds the inner join clauses.
     *
     * @param joins
     *            the inner join clauses
     */
    public void addJoins(List<Join> joins) {
        // Throws if a table was set, including through the SelectQuery(String) constructor.
        if (table != null) {
            throw new IllegalStateException("A database table was specified. Please either specify a single " +
                                            "database table to select from or use joins.");
        }
        this.joins.addAll(joins);
    }

    /**
     * Adds a projection.
     *
     * @param projection
     *            the projection
     */
    public void addColumn(String projection) {
        columns.add(projection);
    }

    /**
     * Adds the list of projections.
     *
     * @param columns
     *            the list of projections
     */
    public void addColumns(List<String> columns) {
        this.columns.addAll(columns);
    }

    /**
     * Adds a group by clause.
     *
     * @param groupBy
     *            the group by clause
     */
    public void addGroupBy(List<String> groupBy) {
        this.groupByColumns.addAll(groupBy);
    }

    /**
     * Adds a group by clause.
     *
     * @param groupBy
     *            the group by clause
     */
    public void addGroupBy(String groupBy) {
        this.groupByColumns.add(groupBy);
    }

    /**
     * Sets the having clause.
     *
     * @param having
     *            the having clause
     */
    public void setHavingClause(String having) {
        this.havingClause = having;
    }

    /**
     * Adds the list of order by clauses.
     *
     * @param order
     *            the list of order by clauses
     */
    public void addOrderBy(List<String> order) {
        this.orderByColumns.addAll(order);
    }

    /**
     * Adds an order by clause.
     *
     * @param order
     *            the order by clause
     */
    public void addOrderBy(String order) {
        this.orderByColumns.add(order);
    }

    public void addOrderBy(String columnName, boolean ascending) {
        if (ascending) {
            addOrderBy(columnName);
        } else {
            // Ascending relies on SQL's default order.
            addOrderBy(columnName + " DESC");
        }
    }

    /**
     * Adds an order by clause that casts the column to an int datatype.
     *
     * @param columnName
     *            the column name of the column to order by
     */
    public void addOrderByIntCast(String columnName) {
        // Sorts text columns numerically, so "10" comes after "9".
        this.orderByColumns.add("CAST(" + columnName + " AS int)");
    }

    @Override
    public String toString() {
        return "SelectQuery [mTable=" + table + ", mInnerJoins=" + joins + ", mDistinct=" + distinct + ", mColumns=" +
                columns + ", mConditions=" + conditions + ", mGroupBy=" + groupByColumns + ", mHaving=" + havingClause +
                ", mOrderBy=" + orderByColumns + "]";
    }

}
