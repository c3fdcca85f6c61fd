/*
 * Stores the category menu in one Room table: updateCategories swaps in a whole new set, while the
 * queries stream all rows or the row count as the table changes.
 */
package com.pelbetro.store.data.source.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import io.reactivex.Flowable

@Dao
abstract class CategoryDao : BaseDao<CategoryEntity> {

    /**
     * Delete and insert commit together, so observers never see an emptied table; duplicate
     * menuIds in the input keep the first one.
     */
    @Transaction
    open fun updateCategories(categoryEntity: Array<CategoryEntity>) {
        clearTable()
        insertOrIgnoreAll(*categoryEntity)
    }

    @Query(value = "DELETE FROM $TN")
    abstract fun clearTable()

    @Query(value = "SELECT * FROM $TN")
    abstract fun findCategories(): Flowable<List<CategoryEntity>>

    @Query(value = "SELECT COUNT(*) FROM $TN")
    abstract fun getCountCategories(): Flowable<Int>

    companion object {

        const val TN = "categories"
    }
}
