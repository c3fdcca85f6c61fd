/*
 * Holds one user's profile fields; partner details and country may be null, while every other
 * field is required.
 */
package com.pelbetro.store.ui.activities.mainActivity

data class UserValueData(
    val user_id: String,
    val first_name: String,
    val last_name: String,
    val user_image: String,
    val email_address: String,
    val accessVendingMachine: Boolean,
    val isPartner: PartnerData?,
    val country: String?
)
