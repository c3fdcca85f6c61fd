/*
 * Wraps one non-null block_type string, nested as the optional properties of a benefit entry.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

data class Properties(
    val block_type: String
)
