/*
 * Groups optional parameters for a block request, such as result bounds, ordering, format,
 * category and customer.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

/**
 * No property has a default, so callers must pass null explicitly for each unset one.
 */
data class BlockKeyQueryParamsDto(
    val maxResults: Int?,
    val blockType: String?,
    val categoryId: String?,
    val minResults: Int?,
    val order: String?,
    val blockFormat: String?,
    val isCombo: Boolean?,
    val customerId: String?,
    val type: String?
)
