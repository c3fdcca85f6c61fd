/*
 * Holds one order's details as a Kotlin data class whose properties are all nullable, so any field
 * may be absent and callers must handle null; equals, hashCode, toString and copy are generated
 * from every constructor property.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

/**
 * Every property is read-only except isPaid, a var that can change in place; since equals and
 * hashCode include it, changing it alters the hash, so an Order used as a key in a hash-based set
 * or map should not have isPaid changed.
 */
data class Order(
    val adjustment: Double?,
    val allowsReturn: Int?,
    val canCancel: Boolean?,
    val cartId: Int?,
    val canDuplicateOrder: Boolean?,
    val comments: String?,
    val currency: String?,
    val currencyId: String?,
    val date: String?,
    val dateIso: String?,
    val document: String?,
    val documentId: String?,
    val documentOrigin: String?,
    val orderStateId: String?,
    var isPaid: Boolean?,
    val totalItems: Int?,
    val hasInvoice: Int?,
    val hasTracking: Int?,
    val isGift: Int?,
    val name: String?,
    val netValue: Double?,
    val newMessageId: String?,
    val number: Int?,
    val orderStatus: String?,
    val origin: String?,
    val paymentMethod: String?,
    val paymentMethodPoints: Double?,
    val paymentMethodsId: String?,
    val paymentParceled: Boolean?,
    val paymentValue: Double?,
    val pointsAccumulated: Int?,
    val pointsUsed: Int?,
    val shippingValue: Double?,
    val siteStatus: String?,
    val state: String?,
    val stateGroup: String?,
    val subtotalValue: Double?,
    val totalFormatted: String?,
    val subtotalFormatted: String?,
    val paymentFormatted: String?,
    val shippingFormatted: String?,
    val taxValue: Double?,
    val value: Double?


)
