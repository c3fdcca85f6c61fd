/*
 * Four boolean flags marking which text styles apply to a piece of text.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

data class Properties(
    val bold: Boolean,
    val italic: Boolean,
    val strike: Boolean,
    val underline: Boolean
)
