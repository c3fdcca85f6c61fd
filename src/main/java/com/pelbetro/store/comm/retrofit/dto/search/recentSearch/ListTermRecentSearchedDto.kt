/*
 * Wraps the list of recent search terms together with the common result status.
 */
package com.pelbetro.store.comm.retrofit.dto.search.recentSearch

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class ListTermRecentSearchedDto(
        val values: List<TermRecentSearchDto>,
        val result: DefaultResultDto
)
