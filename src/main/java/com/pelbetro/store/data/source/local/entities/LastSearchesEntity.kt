package com.pelbetro.store.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by idSearch. name carries no uniqueness constraint, so it may repeat.
 */
@Entity
data class LastSearchesEntity(
    @PrimaryKey val idSearch: Int?,
    val name: String
)
