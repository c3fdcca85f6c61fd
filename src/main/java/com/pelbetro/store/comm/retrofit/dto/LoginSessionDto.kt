/*
 * Wraps a login session's auth data, typed as LoginSessionAuthDto.
 */
package com.pelbetro.store.comm.retrofit.dto

data class LoginSessionDto(
    val auth: LoginSessionAuthDto
)
