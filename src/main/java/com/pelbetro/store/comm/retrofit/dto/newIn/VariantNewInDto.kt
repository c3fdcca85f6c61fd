/*
 * Holds one variant entry. It is a plain class rather than a data class, so equality compares
 * references.
 */
package com.pelbetro.store.comm.retrofit.dto.newIn

/**
 * Only thumbnail and modelPrice may be null. Every other field is required.
 */
class VariantNewInDto(
    val price: Double,
    val description: String,
    val variantImage: Boolean,
    val thumbnail: String?,
    val name: String,
    val order: Int,
    val image: String,
    val groupId: String,
    val url: String,
    val color: String,
    val variantDescription: String,
    val catalogImage: Boolean,
    val modelPrice: Double?
)
