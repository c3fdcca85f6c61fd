/*
 * Pairs a new-in payload with the shared result object.
 */
package com.pelbetro.store.comm.retrofit.dto.newIn

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class NewInDto(val values: NewInValuesDto, val result: DefaultResultDto)
