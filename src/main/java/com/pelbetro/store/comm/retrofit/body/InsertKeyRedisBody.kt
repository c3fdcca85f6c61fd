/*
 * Holds a non-null key and value together with an integer ttls as one immutable value.
 */
package com.pelbetro.store.comm.retrofit.body

data class InsertKeyRedisBody (
    val key: String,
    val value: String,
    val ttls: Int,
)
