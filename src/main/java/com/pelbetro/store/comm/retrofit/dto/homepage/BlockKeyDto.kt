/*
 * Groups one block's settings: identifiers, labels, result bounds, ordering, and optional nested
 * show-more, extra-spec and query-parameter data.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

/**
 * Properties typed nullable may be absent while the rest are required; the generated equals and
 * hashCode compare labelDescriptionObject by array reference, not by its elements.
 */
data class BlockKeyDto(
    val blockKeyId: String,
    val role: String,
    val serviceKey: String,
    val labelKString: String,
    val labelDescription: String,
    val labelDescriptionObject: Array<LabelDescriptionObjectItem>?,
    val otiKey: String,
    val maxResults: Int?,
    val minResults: Int?,
    val showMore: ShowMoreDto?,
    val ttl: Int,
    val order: String,
    val categoryId: String?,
    val promoLabel: Boolean,
    val queryParams: Map<String, String>?,
    val specsExtra: SpecsExtraValuesDto?,
    val isInternal: Boolean,
    val showCounter: Boolean
)
