/*
 * Room row for one category menu entry, keyed by menuId, in the table named by CategoryDao.TN;
 * only the colour and image fields may be null.
 */
package com.pelbetro.store.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelbetro.store.data.source.local.dao.CategoryDao

@Entity(tableName = CategoryDao.TN)
data class CategoryEntity(

    @PrimaryKey
    val menuId: String,

    val baseMenuId: String,

    val targetName: String,

    val name: String,

    val key: String,

    val type: String,

    val value: String,

    val action: String,

    val role: String,

    val baseMenuOrder: Int,

    val menuLevel: Int,

    val hasChilds: Boolean,

    val backgroundColor: String?,

    val textColor: String?,

    val imagePath: String?
)
