/*
 * Room row that stores one title per url in the table named by TitleWebviewDao.TN; url is the
 * primary key, so each url has at most one row.
 */
package com.pelbetro.store.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelbetro.store.data.source.local.dao.TitleWebviewDao

@Entity(tableName = TitleWebviewDao.TN)
data class TitleWebviewEntity(
    @PrimaryKey val url: String,
    val title: String
)
