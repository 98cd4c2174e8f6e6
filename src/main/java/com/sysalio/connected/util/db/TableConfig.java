/*
 * Names a DAO's table, key column and the column order BaseDao inserts use.
 */
package com.sysalio.connected.util.db;

public abstract class TableConfig {
    public abstract String getTableName();

    public abstract String[] getColumnNames();

    public abstract String getKeyColumn();
}
