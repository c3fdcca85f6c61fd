/*
 * Retrofit payload pairing a registered search's values with the shared result status.
 */
package com.pelbetro.store.comm.retrofit.dto.search

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class RegisterTermSearchedDto(
        val values: TermSearched,
        val result: DefaultResultDto
)
