/*
 * Holds one order's values in a data class whose fields are all nullable, so any value can be
 * absent and callers must null-check.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

/**
 * Amounts such as value, net_value, tax_value and adjustment are Double, while ids, number and
 * date stay String.
 */
data class OrdersValuesOrderDto(
    val has_invoice: Boolean?,
    val canDuplicateOrder: Boolean?,
    val customerId: String?,
    val callAdditionalInfo: Boolean?,
    val has_tracking: Boolean?,
    val currency: String?,
    val payment_methods_id: String?,
    val name: String?,
    val state: String?,
    val comments: String?,
    val payment_method: String?,
    val currency_id: String?,
    val payment_method_points: Double?,
    val tax_value: Double?,
    val value: Double?,
    val site_status: String?,
    val orderStatus: String?,
    val net_value: Double?,
    val canCancel: Boolean?,
    val number: String?,
    val date: String?,
    val payment_parceled: Boolean?,
    val document: String?,
    val allows_return: Boolean?,
    val adjustment: Double?
)
