/*
 * Maps snake_case token response keys onto camelCase properties through Moshi @Json names; only
 * idToken is nullable.
 */
package com.pelbetro.store.comm.retrofit.dto

import com.squareup.moshi.Json

data class LoginSessionAuthDto(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Int,
    @Json(name = "refresh_expires_in") val refreshExpiresIn: Int,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "id_token") val idToken: String?,
    @Json(name = "session_state") val sessionState: String
) {
    /**
     * isBlank treats empty and whitespace-only tokens alike, so "  " counts as invalid.
     */
    fun hasInvalidAccessToken() = accessToken.isBlank()
}
