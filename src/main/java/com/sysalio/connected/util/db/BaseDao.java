package com.sysalio.connected.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines methods that are commonly used by SQL database DAO implementations ("Data Access Object").
 *
 *
 * @param <E>
 *            The entity class
 * @param <K>
 *            is used for the datatype of the key/id in the table.
 */
public abstract class BaseDao<E, K> {

    /**
     * Logs every generated SQL statement, including the inlined values from insertAll.
     */
    private static final Logger logger = Logger.getLogger("connected.util.db");

    /**
     * The number of rows combined into one INSERT statement by insertAll.
     */
    public static final int BATCH_SIZE = 500;
    /**
     * The underlying database handle.
     */
    private final SQLiteDatabase database;

    /**
     * This configuration holds table related objects specific to an entity and must be implemented by every dao.
     */
    private final TableConfig tableConfig;

    /**
     * Turns the current cursor row into an entity; it must not move the cursor.
     */
    private final RowMapper<E> rowMapper;

    /**
     * The constructor for this class.
     *
     * @param database
     *            the {@link SQLiteDatabase} representing the connection to the database this class should be operating
     *            on.
     * @param rowMapper used for this dao
     * @param tableConfig containing table related fields
     */
    protected BaseDao(SQLiteDatabase database, TableConfig tableConfig, RowMapper<E> rowMapper) {
        this.database = database;
        this.tableConfig = tableConfig;
        this.rowMapper = rowMapper;
    }

    /**
     * Converts the given entity to ContentValues.
     *
     * @param entity the entity with values that should be put into the database
     * @return a set of values
     */
    public abstract ContentValues toContentValues(E entity);

    /**
     * Extracts the key value from the given entity.
     *
     * @param entity the entity to retrieve the key
     * @return the key value
     */
    public abstract K extractKey(E entity);

    /**
     * Find just one row specified by the row Id.
     *
     * @param rowId
     *            the rowId of the row the table should be searched for
     * @return the only entry found in the DB or null if no row was found at all.
     */
    public E findByRowId(long rowId) {
        SelectQuery query = new SelectQuery(tableConfig.getTableName());
        // ROWID is the implicit SQLite row key, so this works even when the key column is
        // something else.
        query.addCondition(QueryUtils.equalsPlaceholder("ROWID"), rowId);
        return queryFirst(query);
    }

    /**
     * Queries for the first record only, using the provided {@link SelectQuery}.
     * Null is returned if no entry was found.
     *
     * @param query the {@link SelectQuery} that specifies the database query
     */
    public E queryFirst(SelectQuery query) {
        E selectedRow = null;
        String sql = query.toSql();
        logger.debug("get(): %s", sql);
        // The cursor is not closed if mapRow throws.
        Cursor cursor = database.rawQuery(sql, query.getArguments());
        if (cursor.moveToFirst()) {
            selectedRow = rowMapper.mapRow(cursor);
        }
        cursor.close();
        return selectedRow;
    }

    /**
     * Get a container with all records of this dao.
     *
     * @return A list of entities.
     */
    public List<E> findAll() {
        // No conditions, so every row is read into memory at once.
        return queryList(new SelectQuery(this.tableConfig.getTableName()));
    }

    /**
     * Insert entities into the database in batches of {@link #BATCH_SIZE}.
     *
     * @param entities a List of entities that should be inserted into the database.
     */
    public void insertAll(List<E> entities) {
        // An empty list issues no SQL.
        if (!entities.isEmpty()) {
            CharMatcher quoteMatcher = CharMatcher.is('\'');
            // Example: 1200 entities are inserted as rows 0-499, 500-999 and 1000-1199.
            int end = BATCH_SIZE;
            int start = 0;
            if (entities.size() < BATCH_SIZE) {
                end = entities.size();
            }
            do {
                StringBuilder sb = new StringBuilder();
                sb.append("INSERT INTO ");
                sb.append(tableConfig.getTableName());
                // Values are taken from getColumnNames in order and inserted positionally, so that
                // order must match the table's column order.
                sb.append(" SELECT * FROM (");
                for (int i = start; i < end; i++) {
                    sb.append("SELECT ");
                    for (int j = 0; j < tableConfig.getColumnNames().length; j++) {
                        // toContentValues runs once per column for every entity.
                        Object content = toContentValues(entities.get(i)).get(tableConfig.getColumnNames()[j]);
                        if (content != null) {
                            sb.append("'");
                            // Values are inlined as quoted text with single quotes doubled, so
                            // numbers are inserted as strings.
                            sb.append(quoteMatcher.replaceFrom(String.valueOf(content), "''"));
                            sb.append("'");
                        } else {
                            sb.append("NULL");
                        }
                        if (j < tableConfig.getColumnNames().length - 1) {
                            sb.append(", ");
                        }
                    }
                    if (i < end - 1) {
                        // UNION removes duplicate rows, so identical entities in one batch are
                        // inserted only once.
                        sb.append(" UNION ");
                    } else {
                        sb.append(")");
                    }
                }

                String tempSql = sb.toString();
                logger.debug("insert(): %s", tempSql);
                database.execSQL(tempSql);

                // Stops once end has reached the list size; otherwise moves to the next full or
                // final partial batch.
                if (entities.size() - end <= 0) {
                    break;
                } else if (entities.size() > end + BATCH_SIZE) {
                    start = end;
                    end = end + BATCH_SIZE;
                } else {
                    start = end;
                    end = entities.size();
                }
            } while (true);
        }
    }

    /**
     * Delete all entries in a table.
     *
     * @return The number of deleted entries.
     */
    public int deleteAll() {
        DeleteQuery query = new DeleteQuery(this.tableConfig.getTableName());
        // The "1" condition gives a non-null WHERE clause so that SQLiteDatabase.delete returns
        // the number of removed rows.
        query.addNullCondition(QueryUtils.alwaysTrueCondition());
        return delete2(query);
    }

    /**
     * The SQL from toSql is only logged; the delete itself uses the table config, the WHERE clause
     * and the bound arguments.
     */
    public int delete2(DeleteQuery query) {
        String sql = query.toSql();
        logger.debug("delete(): %s", sql);
        return database.delete(tableConfig.getTableName(), query.getWhereClause(), query.getArguments());
    }

    /**
     * Returns an empty list, never null, when nothing matches.
     */
    public List<E> queryList(SelectQuery query) {
        List<E> rows = new ArrayList<E>();
        String sql = query.toSql();
        logger.debug("getList(): %s", sql);
        Cursor cursor = database.rawQuery(sql, query.getArguments());
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                rows.add(rowMapper.mapRow(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return rows;
    }

    /**
     * Find just one Entity specified by the key.
     *
     * @param key
     *            the key/id of the attribute the table should be searched for
     * @return the only entry found in the DB or null if no key was found at all.
     */
    public E findByKey(K key) {
        SelectQuery query = new SelectQuery(this.tableConfig.getTableName());
        // The key is bound through its toString(), so K must render as the stored column value; a
        // null key throws.
        query.addCondition(QueryUtils.equalsPlaceholder(tableConfig.getKeyColumn()), key);
        return queryFirst(query);
    }

    /**
     * See {@link SQLiteDatabase#insert(String, String, android.content.ContentValues)}.
     *
     * @param entity
     *        the entity to insert
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insert2(E entity) {
        ContentValues initialValues = toContentValues(entity);
        // Returns -1 on failure instead of throwing.
        return database.insert(tableConfig.getTableName(), null, initialValues);
    }

    /**
     * Inserts a new row to the database or updates an already existing row.
     *
     * sql = "INSERT OR REPLACE INTO " + TABLE_ + " VALUES (...);";
     *
     * @param entity
     *            The value to be inserted.
     */
    public void insertOrReplace2(E entity) {
        ContentValues initialValues = toContentValues(entity);

        StringBuilder sb = new StringBuilder();
        // Values are inserted by position, so getColumnNames must follow the table's column order.
        sb.append("INSERT OR REPLACE INTO " + tableConfig.getTableName() + " VALUES (");
        int i = 0;
        for (String columnName : tableConfig.getColumnNames()) {
            Object tempValue = initialValues.get(columnName);
            if (tempValue != null) {
                sb.append("'");
                // Single quotes are doubled so the value stays inside its quoted literal.
                sb.append(String.valueOf(tempValue).replaceAll("\'", "\'\'"));
                sb.append("'");
            } else {
                sb.append("NULL");
            }
            if (i++ < tableConfig.getColumnNames().length - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");
        String sql = sb.toString();
        logger.debug("insertOrReplace(): %s", sql);
        database.execSQL(sql);
    }

    /**
     * Update a single instance of E that is already in the database.
     *
     * @param entity
     *            The entity to update into the database.
     * @return Number of affected rows
     */
    public int update(E entity) {
        ContentValues initialValues = toContentValues(entity);
        int result = database.update(tableConfig.getTableName(),
                                     initialValues,
                                     tableConfig.getKeyColumn() + "=?",
                                     new String[] { extractKey(entity).toString() });
        return result;
    }

    /**
     * Deletes by the key taken from the entity and returns the number of removed rows.
     */
    public int deleteEntity(E entity) {
        DeleteQuery query = new DeleteQuery(tableConfig.getTableName());
        query.addCondition(QueryUtils.equalsPlaceholder(tableConfig.getKeyColumn()), extractKey(entity));
        return delete2(query);
    }

    /**
     * Returns the number of removed rows; a null key throws.
     */
    public int deleteByKey(K key) {
        DeleteQuery query = new DeleteQuery(tableConfig.getTableName());
        query.addCondition(QueryUtils.equalsPlaceholder(tableConfig.getKeyColumn()), key);
        return delete2(query);
    }

}
