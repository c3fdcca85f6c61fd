/*
 * Holds one social network's name, id, config string and whether it is active.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

data class SocialNetwork(
    val social_network: String,
    val social_network_id: String,
    val social_network_config: String,
    val active: Boolean
)
