package com.pelbetro.store.comm.retrofit.dto.events

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

/**
 * Retrofit DTO for returning the api response.
 */
data class SendEventDto(
    val result: DefaultResultDto,
    val values: SendEventValuesDto
)
