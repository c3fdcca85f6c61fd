/*
 * Holds one line of an order's details as a plain value, with equality and copy generated from
 * every field, including the nested variantsList.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

/**
 * Only name is non-nullable, so callers must check every other field for null before use.
 */
data class Item(
	val isCoupon: Boolean?,
	val isGolden: Boolean?,
	val valueFormatted: String?,
	val variantsList: List<VariantsList>?,
	val brandDescription: String?,
	val brandId: String?,
	val cartLinId: Int?,
	val cartLinParent: Int?,
	val climatized: Boolean?,
	val currency: String?,
	val groupId: String?,
	val hasCpOpportunities: Boolean?,
	val image: String?,
	val line: Int?,
	val lineParent: Int?,
	val lineType: Int?,
	val name: String,
	val points: Int?,
	val quantity: Int?,
	val sku: String?,
	val url: String?,
	val value: Double?,
	val variants: String?,
	val virtual: Boolean?
)
