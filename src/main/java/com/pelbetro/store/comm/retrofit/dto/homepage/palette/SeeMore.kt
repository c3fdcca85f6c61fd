/*
 * Holds two non-null strings, info and title, as one immutable value.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class SeeMore(
    val info: String,
    val title: String,
)
