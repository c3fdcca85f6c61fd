/*
 * Non-Room checkout result holder; every field, order details included, may be null.
 */
package com.pelbetro.store.data.source.local.entities

data class CheckoutSuccessEntity(

    val currency: String?,

    val transactionId: String?,

    val orderDetails: OrderDetailsEntity?
)
