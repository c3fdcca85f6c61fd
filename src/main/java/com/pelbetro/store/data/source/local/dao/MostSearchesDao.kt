/*
 * Keeps the most searched terms in one Room table, rewritten as a whole by updateMostSearches and
 * streamed to observers by findMostSearches.
 */
package com.pelbetro.store.data.source.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.pelbetro.store.data.source.local.entities.MostSearchesEntity
import io.reactivex.Flowable

@Dao
abstract class MostSearchesDao : BaseDao<MostSearchesEntity> {

    /**
     * Both steps share one transaction, so a failed insert rolls back the delete too.
     */
    @Transaction
    open fun updateMostSearches(mostSearchesEntity: Array<MostSearchesEntity>) {
        clearTable()
        insertOrIgnoreAll(*mostSearchesEntity)
    }

    @Query(value = "DELETE FROM $TN")
    abstract fun clearTable()

    /**
     * Emits a fresh list after each committed change to the table.
     */
    @Query(value = "SELECT * FROM $TN")
    abstract fun findMostSearches(): Flowable<List<MostSearchesEntity>>

    companion object {

        const val TN = "mostSearches"
    }
}
