package com.sysalio.connected.car.playerapp.util.db;

/**
 * The DAO configuration class. It defines the mapping between the managed java bean and the corresponding data base table.
 */
public abstract class TableConfig {

    /**
     * @return the corresponding table name to manage.
     */
    public abstract String getTableName();

    /**
     * @return a String array of columns.
     */
    public abstract String[] getColumns();

    /**
     * @return the row key string.
     */
    public abstract String getKeyColumn();

}
