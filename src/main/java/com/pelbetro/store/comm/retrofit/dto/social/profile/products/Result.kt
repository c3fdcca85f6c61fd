/*
 * Holds a state code and message, with errorId, technicalMessage and wsLog left untyped as Any.
 */
package com.pelbetro.store.comm.retrofit.dto.social.profile.products

data class Result(
    val errorId: Any,
    val message: String,
    val state: Int,
    val technicalMessage: Any,
    val wsLog: Any
)
