/*
 * Holds three nullable string lists, so callers must tell null apart from empty.
 */
package com.pelbetro.store.comm.retrofit.dto.social.post.detail

data class ExactMatch(
    val Barcode: List<String>?,
    val ElementType: List<String>?,
    val WhereItsMade: List<String>?
)
