package com.sysalio.connected.car.playerapp.util.db;

import android.database.Cursor;

/**
 * A mapper which maps a row to an object.
 * 
 * @param <T>
 *            the object type which should be mapped to
 */
public interface RowMapper<T> {

    /**
     * Implementors should map a row from the cursor to the expected object type.
     * 
     * @param cursor
     *            the cursor with the query result.
     * @return the object representing the row.
     */
    T mapRow(Cursor cursor);

}
