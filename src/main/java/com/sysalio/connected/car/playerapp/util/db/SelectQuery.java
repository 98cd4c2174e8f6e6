package com.sysalio.connected.car.playerapp.util.db;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import com.sysalio.connected.util.db.Join;

import java.util.List;

/**
 * Represents a Select query.
 */
public class SelectQuery extends AbstractQuery {

    /**
     * Distinct flag.
     */
    private boolean distinct;

    /**
     * The list of column names.
     */
    private List<String> columns = Lists.newArrayList();

    /**
     * List of inner joins.
     */
    private List<Join> joins = Lists.newArrayList();

    /**
     * List of group by column names.
     */
    private List<String> groupBy = Lists.newArrayList();

    /**
     * Having clause.
     */
    private String having;

    /**
     * The list of order by items.
     */
    private List<String> orderBy = Lists.newArrayList();

    /**
     * Constructor.
     */
    public SelectQuery() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param table
     *            the table to query
     */
    public SelectQuery(String table) {
        super(table);
    }

    /**
     * Copy Constructor.
     * 
     * @param other
     *            Select Query representing query.
     */
    public SelectQuery(SelectQuery other) {
        super();
        // The lists are copied, so later additions to either query do not affect the other. The
        // Condition and Join objects themselves are shared.
        this.distinct = other.distinct;
        this.columns = Lists.newArrayList(other.columns);
        this.table = other.table;
        this.joins = Lists.newArrayList(other.joins);
        this.groupBy = Lists.newArrayList(other.groupBy);
        this.having = other.having;
        this.orderBy = Lists.newArrayList(other.orderBy);
        this.conditions = Lists.newArrayList(other.conditions);
    }

    private void appendList(StringBuilder sql, Iterable<?> objects) {
        Joiner.on(", ").appendTo(sql, objects);
        sql.append(" ");
    }

    private void appendJoins(StringBuilder sql, List<Join> aJoins) {
        for (int i = 0; i < aJoins.size(); i++) {
            Join join = aJoins.get(i);
            // The left table appears only once, from the first join. Later joins chain onto it and
            // only their right table is added.
            if (i == 0) {
                sql.append(join.getLeftTable());
            }
            sql.append(" JOIN ");
            sql.append(join.getRightTable());
            sql.append(" ON ");
            sql.append(join.getLeftTable());
            sql.append(".");
            sql.append(join.getLeftColumn());
            sql.append(" = ");
            sql.append(join.getRightTable());
            sql.append(".");
            sql.append(join.getRightColumn());
        }
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        if (this.distinct) {
            // The extra spaces are harmless. The result reads "SELECT  DISTINCT ".
            sql.append(" DISTINCT ");
        }

        if (this.columns.isEmpty()) {
            sql.append("* ");
        } else {
            appendList(sql, columns);
        }

        sql.append("FROM ");

        // With joins the FROM clause is built from them and the table field is ignored. The two
        // setters keep table and joins from both being set.
        if (!this.joins.isEmpty()) {
            appendJoins(sql, this.joins);
        } else {
            sql.append(this.table);
        }

        appendWhereClause(sql);

        if (!this.groupBy.isEmpty()) {
            sql.append(" GROUP BY ");
            appendList(sql, this.groupBy);
        }

        // Without GROUP BY, SQLite rejects a HAVING clause.
        if (!Strings.isNullOrEmpty(this.having)) {
            sql.append(" HAVING " + this.having);
        }

        if (!this.orderBy.isEmpty()) {
            sql.append(" ORDER BY ");
            appendList(sql, this.orderBy);
        }

        return sql.toString();
    }

    /**
     * Add an inner join to the query.
     * 
     * @param innerJoin
     *            an inner join between two tables
     */
    public void addJoin(Join innerJoin) {
        // A table set on this query makes this throw, including one passed to the constructor.
        this.addJoins(Lists.newArrayList(innerJoin));
    }

    /**
     * Set the table to query. Must not be used once joins were added.
     * 
     * @param table
     *            a Table name to select from
     */
    @Override
    public void setTable(String table) {
        // Tables and joins cannot both be set. This check and the one in addJoins enforce it from
        // either order of calls.
        if (!this.joins.isEmpty()) {
            throw new IllegalStateException("At least one join was added. Please either specify a single database table to select from or use joins.");
        }
        super.setTable(table);
    }

    /**
     * Add an order by item, ascending or descending.<br>
     * 
     * @param sql
     *            String
     *            <ul>
     *            <li>raw sql value</li>
     *            </ul>
     * @param ascending
     *            {@code true} for ascending order, {@code false} to append DESC.
     */
    public void addOrderBy(String sql, boolean ascending) {
        if (ascending) {
            this.addRawOrderBy(sql);
        } else {
            // The caller's text is appended as raw SQL with no check.
            this.addRawOrderBy(sql + " DESC");
        }
    }

    /**
     * Adds a list of columns to the list of columns to retrieve.
     * 
     * @param aColumns
     *            A list of columns to retrieve.
     */
    public void addColumns(List<String> aColumns) {
        this.columns.addAll(aColumns);
    }

    /**
     * Configure distinct option of query.
     * 
     * @param aDistinct
     *            the distinct option of query
     */
    public void setDistinct(boolean aDistinct) {
        this.distinct = aDistinct;
    }

    /**
     * Add a list of joins.
     * 
     * @param innerJoins
     *            a list of joins, which have the same order as in the resulting query string.
     */
    public void addJoins(List<Join> innerJoins) {
        // Joins need a null table, so build the query with the no-argument constructor.
        if (this.table != null) {
            throw new IllegalStateException("A database table was specified. Please either specify a single database table to select from or use joins.");
        }
        this.joins.addAll(innerJoins);
    }

    /**
     * Add a column to select. If not column is added, all columns are selected.
     * 
     * @param column
     *            the column name
     */
    public void addColumn(String column) {
        this.columns.add(column);
    }

    /**
     * Add columns to the list of group by columns.
     * 
     * @param groupByColumns
     *            list of column names
     */
    public void addGroupByColumns(List<String> groupByColumns) {
        this.groupBy.addAll(groupByColumns);
    }

    /**
     * Add a column to the group by clause.
     * 
     * @param column
     *            the column name for group by
     */
    public void addGroupBy(String column) {
        this.groupBy.add(column);
    }

    /**
     * Add columns to the list of order by columns.
     * 
     * @param orderByColumns
     *            list of column names
     */
    public void addOrderByColumns(List<String> orderByColumns) {
        this.orderBy.addAll(orderByColumns);
    }

    /**
     * Set the having clause. The having clause has to be built manually.
     * 
     * @param having
     *            the having clause
     */
    public void setHaving(String having) {
        this.having = having;
    }

    /**
     * Add a sql order by to the order by clause.<br>
     * 
     * @param sql
     *            String raw sql value
     */
    public void addRawOrderBy(String sql) {
        this.orderBy.add(sql);
    }

    /**
     * Add a sql order by, cast to int, to the order by clause.<br>
     * 
     * @param sql
     *            String raw sql value
     */
    public void addIntOrderBy(String sql) {
        // Lets numeric text sort by value. For example, "10" then sorts after "9" instead of
        // before it.
        this.orderBy.add("CAST(" + sql + " AS int)");
    }

    @Override
    public String toString() {
        return "SelectQuery [mTable=" + this.table + ", mInnerJoins=" + this.joins + ", mDistinct=" + this.distinct + ", mColumns=" + this.columns
                + ", mConditions=" + this.conditions + ", mGroupBy=" + this.groupBy + ", mHaving=" + this.having + ", mOrderBy=" + this.orderBy + "]";
    }
}
