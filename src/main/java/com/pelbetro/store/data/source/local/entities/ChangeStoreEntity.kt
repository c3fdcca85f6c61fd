/*
 * Plain holder, not a Room table: store and language required, rest optional.
 */
package com.pelbetro.store.data.source.local.entities

data class ChangeStoreEntity(

    val store: String,

    val lang: String,

    val customer: String?,

    val countryId: String?,

    val token: String?
)
