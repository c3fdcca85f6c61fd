/*
 * Exception carrying a server error's numeric state, error id, messages and cfRay value as an
 * IOException.
 */
package com.pelbetro.store.comm.retrofit

import java.io.IOException

data class PelbetroException(
    val state: Int,
    val errorId: String?,
    val message_: String?,
    val technicalMessage_: String?,
    val cfRay: String
) : IOException()
