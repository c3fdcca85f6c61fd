/*
 * Stores page titles for web views: single rows are upserted, cleanData empties the table, and
 * findTitleWebviewAll streams every stored row.
 */
package com.pelbetro.store.data.source.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.pelbetro.store.data.source.local.entities.TitleWebviewEntity
import io.reactivex.Flowable

@Dao
abstract class TitleWebviewDao : BaseDao<TitleWebviewEntity> {

    /**
     * Unlike the other DAOs this does not clear first: a row with the same primary key is
     * overwritten, other rows stay.
     */
    @Transaction
    open fun insertTitleWebview(titleWebviewEntity: TitleWebviewEntity) {
        insertOrReplace(titleWebviewEntity)
    }

    @Transaction
    open fun cleanData() {
        clearTable()
    }

    @Query(value = "DELETE FROM $TN")
    abstract fun clearTable()

    @Query(value = "SELECT * FROM $TN")
    abstract fun findTitleWebviewAll(): Flowable<List<TitleWebviewEntity>>

    companion object {

        const val TN = "titleWebview"
        const val id = "id"
    }
}
