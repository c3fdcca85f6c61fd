/*
 * Holds a username, a password and an offline flag; data class equality compares all three.
 */
package com.pelbetro.store.comm.retrofit.body

data class LoginBody (
    val username: String,
    val password: String,
    val offline: Boolean
)
