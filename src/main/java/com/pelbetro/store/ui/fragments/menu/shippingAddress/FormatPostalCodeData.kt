/*
 * Holds a user id and a first name as a data class.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

data class FormatPostalCodeData(
    val user_id : String,
    val first_name: String
)
