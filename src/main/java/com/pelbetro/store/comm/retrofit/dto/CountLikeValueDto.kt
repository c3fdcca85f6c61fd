/*
 * Mutable like-count record holding the customer's like flag, group id, raw count and formatted
 * count.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CountLikeValueDto(
    var customerHasLike: Boolean,
    var groupId: String,
    var count: Int,
    var countFormatted: String
)
