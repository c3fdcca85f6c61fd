/*
 * Holds non-null id, palette color id, subtitle, title and url path values for free shipping.
 */
package com.pelbetro.store.comm.retrofit.dto

data class FreeShippingValuesDto(
    val internalId: Int,
    val paletteColorId: String,
    val subtitle: String,
    val title: String,
    val urlPath: String
)
