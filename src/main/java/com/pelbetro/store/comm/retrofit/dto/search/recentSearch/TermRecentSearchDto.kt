/*
 * One recent search entry, where only the term is non-null and instant stays a raw string.
 */
package com.pelbetro.store.comm.retrofit.dto.search.recentSearch

data class TermRecentSearchDto(
        val counter: Int?,
        val instant: String?,
        val term: String
)
