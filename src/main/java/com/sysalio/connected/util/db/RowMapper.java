/*
 * Turns the cursor's current row into one entity for BaseDao queries.
 */
package com.sysalio.connected.util.db;

import android.database.Cursor;

public interface RowMapper<T> {
    public T mapRow(Cursor rs);
}
