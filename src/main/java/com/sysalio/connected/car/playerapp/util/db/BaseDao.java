package com.sysalio.connected.car.playerapp.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.util.Logger;
import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The base for all DAO implementations.
 * 
 * @param <E>
 *            the entity type managed by the DAO
 */
public abstract class BaseDao<E, K> {

    /**
     * All DAOs share this static logger.
     */
    private static final Logger logger = Logger.getLogger("connected.playerapp.db");

    /**
     * Maximum number of rows written by a single statement in insertAll.
     */
    public static final int batchSize = 500;

    private final SQLiteOpenHelper dbHelper;
    private final TableConfig tableConfig;
    private final RowMapper<E> rowMapper;

    /**
     * Constructor. Use the correct DAO implementation instead of this.
     * 
     * @param dbHelper
     *            the database helper
     * @param tableConfig
     *            the table configuration
     * @param rowMapper
     *            the mapper to map database rows to the entity type manages by the DAO
     */
    protected BaseDao(SQLiteOpenHelper dbHelper, TableConfig tableConfig, RowMapper<E> rowMapper) {
        this.dbHelper = dbHelper;
        this.tableConfig = tableConfig;
        this.rowMapper = rowMapper;
    }

    /**
     * Maps an entity to a ContentValues which can be used as input for insert and update.
     * 
     * @param entity
     *            the entity to map.
     * @return a ContentValues containing the column/value pairs for all columns found in the entity.
     */
    public abstract ContentValues toContentValues(E entity);

    /**
     * Extracts the database key from an entity.
     * 
     * @param entity
     *            the entity to extract the key for.
     * @return the extracted key for the given entity.
     */
    public abstract K extractKey(E entity);

    /**
     * Delete rows from the database based on the given SQL query object.
     * 
     * @param query
     *            the SQL query object which describes from which table something should be deleted and the criteria for the WHERE clause.
     * 
     * @return the number of rows affected
     */
    public int delete3(DeleteQuery query) {
        // The table comes from the DAO's own config, so any table set on the query is ignored. An
        // empty condition list gives an empty WHERE string.
        return this.dbHelper.getWritableDatabase().delete(tableConfig.getTableName(), query.buildWhereClause(), query.getArguments());
    }

    /**
     * Get the result of a given SQL query.
     * 
     * @param query
     *            the SQL query object which describes from where something should be selected, which columns are returned and the criteria for the WHERE
     *            clause.
     * @return the first entity of the result
     */
    public E queryOne(SelectQuery query) {
        E item = null;

        String sql = query.toSql();
        logger.debug("get(): %s", sql);

        // Arguments are bound positionally to the "?" placeholders in the order the conditions
        // were added.
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery(sql, query.getArguments());
        // Only the first row is mapped. An empty result returns null.
        if (cursor.moveToFirst()) {
            item = this.rowMapper.mapRow(cursor);
        }
        // The cursor is closed only on the normal path. If mapRow throws, it stays open.
        cursor.close();
        return item;
    }

    /**
     * Get the result of a given SQL query.
     * 
     * @param entityId
     *            id of the entity
     * @return the entity or null.
     */
    public E findById(long entityId) {
        SelectQuery query = new SelectQuery(this.tableConfig.getTableName());
        // Matches on SQLite's implicit ROWID rather than the configured key column.
        query.addCondition(QueryUtils.equalClause("ROWID"), entityId);

        return queryOne(query);
    }

    /**
     * Get the result of a given SQL query.
     * 
     * @param userKey
     *            the key of the entity to find.
     * @return the entity or null.
     */
    public E findByKey(K userKey) {
        SelectQuery query = new SelectQuery(tableConfig.getTableName());
        // userKey is bound through the Object overload, so it must not be null.
        query.addCondition(QueryUtils.equalClause(this.tableConfig.getKeyColumn()), userKey);

        return queryOne(query);
    }

    /**
     * @param query
     *            a SQL SELECT query
     * @return the list of db entities matchnig the query.
     */
    public List<E> queryList(SelectQuery query) {
        List<E> items = new ArrayList<E>();
        String sql = query.toSql();
        logger.debug("getList(): %s", sql);
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, query.getArguments());

        // An empty result leaves the list empty rather than returning null.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                items.add(rowMapper.mapRow(cursor));
                cursor.moveToNext();
            }
        }

        cursor.close();

        return items;
    }

    /**
     * @return all entities managed by this dao or an empty list in case of now data is available.
     */
    public List<E> findAll() {
        return queryList(new SelectQuery(tableConfig.getTableName()));
    }

    /**
     * Insert a list of entities into the database in batches.
     * 
     * @param entitys
     *            the list of entity to insert
     */

    public void insertAll(List<E> entitys) {

        // Rows are processed in windows [startI, endI) of up to batchSize. For example, 1200
        // entities run as 0-500, 500-1000 and 1000-1200.
        int startI = 0;
        int endI = startI + batchSize;
        if (!entitys.isEmpty()) {
            // Single quotes are doubled because values are written as SQL literals instead of
            // bound arguments.
            final CharMatcher ESCAPE_CHARS_MATCHER = CharMatcher.is('\'');
            if (entitys.size() < batchSize) {
                endI = entitys.size();
            }
            do {
                StringBuilder sql = new StringBuilder();
                sql.append("INSERT INTO ");

                sql.append(tableConfig.getTableName());
                // The rows are combined as one-row SELECTs joined by UNION, so identical rows
                // within a batch collapse into one. The values must follow the column order of
                // getColumns().
                sql.append(" SELECT * FROM (");
                for (int i = startI; i < endI; i++) {
                    sql.append("SELECT ");

                    for (int j = 0; j < tableConfig.getColumns().length; j++) {
                        // The entity is converted again for every column. The result is the same
                        // each time, so this step only costs time.
                        ContentValues contentValues = toContentValues(entitys.get(i));
                        Object value = contentValues.get(tableConfig.getColumns()[j]);
                        // Null values become the SQL NULL keyword. Every other value is inserted
                        // as quoted text, with numbers included.
                        if (value != null) {
                            sql.append("'");
                            sql.append(ESCAPE_CHARS_MATCHER.replaceFrom(String.valueOf(value), "''"));

                            sql.append("'");
                        } else {
                            sql.append("NULL");
                        }
                        if (j < tableConfig.getColumns().length - 1) {
                            sql.append(", ");
                        }
                    }
                    if (i < endI - 1) {
                        sql.append(" UNION ");
                    } else {
                        sql.append(")");
                    }
                }
                String batch = sql.toString();
                dbHelper.getWritableDatabase().execSQL(batch);

                // The loop moves to the next window until endI reaches the list size. The last
                // window is shortened to the remaining entities.
                if (entitys.size() - endI > 0) {
                    startI = endI;
                    if (entitys.size() > startI + batchSize) {
                        endI = startI + batchSize;
                    } else {
                        endI = entitys.size();
                    }

                } else {

                    // Each batch is a separate execSQL call with no enclosing transaction, so a
                    // failure can leave earlier batches already committed.
                    break;
                }
            } while (true);
        }
    }

    /**
     * Insert an entity into the database.
     * 
     * @param entity
     *            the entity to insert
     * @return the row ID of the newly inserted row or -1 if an error occurred
     */
    public long insert3(E entity) {
        ContentValues values = toContentValues(entity);
        // A null nullColumnHack means an empty ContentValues cannot be inserted. SQLite returns -1
        // in that case.
        return this.dbHelper.getWritableDatabase().insert(this.tableConfig.getTableName(), null, values);
    }

    /**
     * Insert an entity into the database, replacing an existing row that conflicts with it.
     * 
     * @param entity
     *            the entity to insert
     */
    public void insertOrReplace(E entity) {

        ContentValues values = toContentValues(entity);
        StringBuilder sql = new StringBuilder();
        // VALUES carries no column list, so getColumns() must give every table column in the
        // table's own declared order.
        sql.append("INSERT OR REPLACE INTO " + this.tableConfig.getTableName() + " VALUES (");
        int i = 0;
        for (String columnName : tableConfig.getColumns()) {
            Object value = values.get(columnName);
            if (value != null) {
                sql.append("'");
                // replaceAll takes a regular expression, but "'" has no special meaning in one, so
                // this only doubles the quotes.
                sql.append(String.valueOf(value).replaceAll("'", "''"));
                sql.append("'");
            } else {
                sql.append("NULL");
            }
            // i counts the columns written so far. A separator is appended after every column
            // except the last.
            if (i++ < tableConfig.getColumns().length - 1) {
                sql.append(", ");
            }
        }
        sql.append(")");

        String mSql = sql.toString();
        dbHelper.getWritableDatabase().execSQL(mSql);

    }

    /**
     * Update an entity in the database. It must already exist.
     * 
     * @param entity
     *            the updated entity information
     * 
     * @return the number of affected rows
     */
    public int update2(E entity) {
        ContentValues values = toContentValues(entity);
        // extractKey must not return null, since toString() is called on it.
        return this.dbHelper.getWritableDatabase().update(this.tableConfig.getTableName(), values, this.tableConfig.getKeyColumn() + "=?",
                new String[] {extractKey(entity).toString()});
    }

    /**
     * Delete the given entity from the database.
     * 
     * @param entity
     *            the entity to delete
     * 
     * @return the number of rows affected
     */
    public int deleteEntity(E entity) {
        DeleteQuery query = new DeleteQuery(this.tableConfig.getTableName());
        // The key is bound through the Object overload, so extractKey must not return null here.
        query.addCondition(QueryUtils.equalClause(this.tableConfig.getKeyColumn()), extractKey(entity));
        return delete3(query);
    }

    /**
     * Delete the entity with the given key from the database.
     * 
     * @param entityKey
     *            the key of the entity to delete
     * @return the number of rows affected
     */
    public int deleteByKey(K entityKey) {
        DeleteQuery query = new DeleteQuery(tableConfig.getTableName());
        query.addCondition(QueryUtils.equalClause(tableConfig.getKeyColumn()), entityKey);
        return delete3(query);
    }

    /**
     * Delete All Entities.
     * 
     * @return the number of rows affected
     */
    public int deleteAll() {
        DeleteQuery query = new DeleteQuery(tableConfig.getTableName());
        // An always-true condition without argument matches the whole table
        query.addNullCondition(QueryUtils.alwaysTrue());
        // delete3 uses buildWhereClause, which gives "(1)" here and matches every row.
        return delete3(query);
    }

}
