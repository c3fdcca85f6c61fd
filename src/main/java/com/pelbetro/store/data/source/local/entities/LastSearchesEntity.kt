/*
 * Room row for one past search name, stored in the table named by LastSearchesDao.TN and keyed by
 * a nullable idSearch.
 */
package com.pelbetro.store.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelbetro.store.data.source.local.dao.LastSearchesDao

@Entity(tableName = LastSearchesDao.TN)
data class LastSearchesEntity(
    @PrimaryKey val idSearch: Int?,
    val name: String
)
