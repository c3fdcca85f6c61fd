/*
 * Holds one order's detail fields; addresses, points, credit docs, tracking links and additional
 * info are nullable, and only additionalInfo can be reassigned after construction.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

data class OrderDetailsValues(
    val billingAddress: BillingAddress?,
    val canDuplicateOrder: Boolean,
    val carrier: Carrier,
    val creditDocs: List<CreditDoc>?,
    val items: List<Item>,
    val order: Order,
    val orderStatus: String,
    val payment: Payment,
    val points: Points?,
    val price: Price,
    val shippingAddress: ShippingAddress?,
    val totals: Totals,
    val trackingLinks: List<String>?,
    val virtual: Boolean,
    var additionalInfo: List<AdditionalInfo>?
)
