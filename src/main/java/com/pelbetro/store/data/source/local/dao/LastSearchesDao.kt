/*
 * Holds the last searches list: updateLastSearches replaces every row in one transaction,
 * cleanData empties the table, and findLastSearches streams the rows currently stored.
 */
package com.pelbetro.store.data.source.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.pelbetro.store.data.source.local.entities.LastSearchesEntity
import io.reactivex.Flowable

@Dao
abstract class LastSearchesDao : BaseDao<LastSearchesEntity> {

    /**
     * Clearing first leaves exactly the given array afterwards, minus entries whose primary key
     * repeats an earlier one, which IGNORE drops.
     */
    @Transaction
    open fun updateLastSearches(lastSearchesEntity: Array<LastSearchesEntity>) {
        clearTable()
        insertOrIgnoreAll(*lastSearchesEntity)
    }

    @Transaction
    open fun cleanData() {
        clearTable()
    }

    @Query(value = "DELETE FROM $TN")
    abstract fun clearTable()

    @Query(value = "SELECT * FROM $TN")
    abstract fun findLastSearches(): Flowable<List<LastSearchesEntity>>

    companion object {

        const val TN = "last_searches"
    }
}
