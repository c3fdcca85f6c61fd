/*
 * Pairs a non-null title with a non-null subtitle in one immutable value.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class Text(
    val title: String,
    val subtitle: String,
)
