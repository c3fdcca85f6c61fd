/*
 * Holds an address record as twenty-six non-null String properties with snake_case names, and adds
 * no logic beyond what a data class generates.
 */
package com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails

/**
 * Every field, including percentage and validated, is a String, so any comparison or arithmetic on
 * them works on text.
 */
data class BillingAddress(
    val address_id: String,
    val address_type: String,
    val city: String,
    val company_close_hour: String,
    val company_name: String,
    val company_open_days: String,
    val country: String,
    val customer_id: String,
    val element_match_status: String,
    val house_number: String,
    val label: String,
    val main: String,
    val name: String,
    val neutral_box: String,
    val nif: String,
    val other_entity_nif: String,
    val percentage: String,
    val postcode: String,
    val print_guide: String,
    val result_match_status: String,
    val status: String,
    val street_address: String,
    val suburb: String,
    val telephone: String,
    val token: String,
    val validated: String
)
