/*
 * Declares string constants for map keys and operation types, and Operation, a data class that
 * pairs an optional operation type with an optional string-to-string data map.
 */
package com.pelbetro.store.ui.fragments.orders.detail

const val KEY_CART_ID = "cartId"
const val KEY_ID = "id"
const val KEY_OPERATION_TYPE = "operationType"
const val KEY_ORDER_ID = "orderId"
const val KEY_POSTALCODE = "postalCode"
const val KEY_TYPE = "type"
const val KEY_VALUE = "value"

const val OPERATION_TYPE_CART_RELOAD = "CART_RELOAD"
const val OPERATION_TYPE_FORCE_LOGIN = "FORCE_LOGIN"
const val OPERATION_TYPE_LIKES = "likes"
const val OPERATION_TYPE_REGISTER_BENEFIT = "REGISTER_BENEFIT"
const val OPERATION_TYPE_SET_POSTALCODE = "SET_POSTALCODE"

/**
 * Both fields may be null. As a data class, two instances are equal when their maps hold the same
 * entries and their types match.
 */
data class Operation(val data: Map<String, String>?, val operationType: String?)
