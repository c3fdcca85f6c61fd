/*
 * Holds a customer id and item count, carried as RegisterTermSearchedDto.values.
 */
package com.pelbetro.store.comm.retrofit.dto.search

data class TermSearched(
        val customerId: String,
        val cachedItems: Int
)
