/*
 * Generic Room insert methods that each table DAO inherits for its own entity type.
 */
package com.pelbetro.store.data.source.local.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<E> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg item: E): LongArray

    /**
     * Rows whose key already exists are skipped, and Room returns -1 for them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnoreAll(vararg item: E): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(item: E): Long
}
