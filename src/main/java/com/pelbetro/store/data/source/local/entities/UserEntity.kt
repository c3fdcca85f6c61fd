/*
 * Room row for one user, kept in the table named by UserDao.TN and keyed by user_id.
 */
package com.pelbetro.store.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelbetro.store.data.source.local.dao.UserDao

/**
 * Only ok and priceId are nullable here; Room maps the other, non-null fields to columns that must
 * hold a value.
 */
@Entity(tableName = UserDao.TN)
data class UserEntity(
    @PrimaryKey val user_id: String,
    val first_name: String,
    val last_name: String,
    val user_image: String,
    val email_address: String,
    val accessVendingMachine: Boolean,
    val ok: Boolean?,
    val priceId: Int?,
)
