/*
 * Describes a link target; every field may be null, and only id can be reassigned after
 * construction.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.category

data class UrlDetail(
        var id: String?,
        val type: String?,
        val url: String?,
        val state: String?,
        val params: String?,
        val title: String?,
        val queryParams: Map<String,String>?
)
