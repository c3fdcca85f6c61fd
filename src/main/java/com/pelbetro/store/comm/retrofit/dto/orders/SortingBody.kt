/*
 * Carries a sort field name and direction as two plain strings.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class SortingBody(val sortField: String, val sortDirection: String)
