/*
 * Keeps one user row: updateUser clears the table and writes the new user in one transaction, and
 * both queries read only the first row.
 */
package com.pelbetro.store.data.source.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.pelbetro.store.data.source.local.entities.UserEntity
import io.reactivex.Flowable

@Dao
abstract class UserDao : BaseDao<UserEntity> {

    @Transaction
    open fun updateUser(userEntity: UserEntity) {
        clearTable()
        insertOrReplace(userEntity)
    }

    @Query(value = "DELETE FROM $TN")
    abstract fun clearTable()

    /**
     * With an empty table this Flowable emits nothing until a row is written.
     */
    @Query(value = "SELECT * FROM $TN LIMIT 1")
    abstract fun findUser(): Flowable<UserEntity>

    /**
     * Blocking call, unlike findUser, so it must run off the main thread.
     */
    @Query(value = "SELECT priceId FROM $TN LIMIT 1")
    abstract fun findPriceIdPartner(): Int

    companion object {

        const val TN = "user"
    }
}
