/*
 * Pairs support information values with a result object in one response.
 */
package com.pelbetro.store.comm.retrofit.dto

data class SupportInformationDto(
        val values : SupportInformtionValuesDto,
        val result : DefaultResultDto
)
