/*
 * Event payload in which every field, including the nested Bot and the metadata map, is nullable,
 * so a caller can fill any subset of store, channel, customer and visitor fields.
 */
package com.pelbetro.store.comm.retrofit.body.events

data class EventDiamondBody(
        val attribute: String?,
        val bot: Bot?,
        val channelId: String?,
        val context: String?,
        val customerId: String?,
        val ip: String?,
        val metadata: Map<String,String>?,
        val platformId: String?,
        val rid: String?,
        val storeId: String?,
        val value: String?,
        val visitorHash: String?
)
