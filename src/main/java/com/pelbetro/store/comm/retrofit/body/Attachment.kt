/*
 * Attachment entry pairing a file string with a numeric id and a name.
 */
package com.pelbetro.store.comm.retrofit.body

data class Attachment(val file: String,
    val id: Int,
    val name: String)
