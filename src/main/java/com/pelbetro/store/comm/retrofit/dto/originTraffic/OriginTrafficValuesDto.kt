/*
 * Wraps a mutable, non-null list of OriginTrafficDto entries as origins.
 */
package com.pelbetro.store.comm.retrofit.dto.originTraffic

data class OriginTrafficValuesDto(
    val origins:MutableList<OriginTrafficDto>
)
