/*
 * Room row for one most-searched item, keyed by its string id, with description, url, type and
 * image, stored in the table named by MostSearchesDao.TN.
 */
package com.pelbetro.store.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelbetro.store.data.source.local.dao.MostSearchesDao

@Entity(tableName = MostSearchesDao.TN)
data class MostSearchesEntity(
    @PrimaryKey val id: String,
    val description: String,
    val url: String,
    val type: String,
    val image: String
)
