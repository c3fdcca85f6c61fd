/*
 * Holds three non-null strings: imageUrl, type and url.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

data class Data(val imageUrl: String, val type: String, val url: String)
