/*
 * Holds template and form identifiers; paletteColorId and id may be null, the rest are required.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class PostalCodeValueDto(
    val templateElementId: String,
    val paletteColorId: String?,
    val form: String,
    val id: String?,
    val templateChecksum: String,
    val templateId: String,
    val type: String,
)
