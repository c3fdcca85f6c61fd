/*
 * Pairs a name string with an endpoint string, and equality compares both.
 */
package com.pelbetro.store.comm.retrofit.dto

data class UrlOpenModalObject(
    val name : String,
    val endpoint : String
)
