/*
 * Wraps one non-null token string, with data-class value equality and copy.
 */
package com.pelbetro.store.comm.retrofit.body

data class RefreshTokenBody (
    val token : String
)
