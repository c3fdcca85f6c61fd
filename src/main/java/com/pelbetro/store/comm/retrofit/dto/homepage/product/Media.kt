/*
 * Describes one media asset: its link, type, shape, sequence and integer ids.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.product

data class Media(
    val id: Int,
    val mentionId: Int,
    val sequence: Int,
    val assetLink: String,
    val type: String,
    val shape: String,
    val mediaGroupId: Int
)
