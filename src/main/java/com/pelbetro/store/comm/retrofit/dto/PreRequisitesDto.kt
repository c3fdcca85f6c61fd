/*
 * Pairs a list of prerequisite entries with the response's result status.
 */
package com.pelbetro.store.comm.retrofit.dto

data class PreRequisitesDto (
    val values: List<PreRequisitesValuesDto>,
    val result: DefaultResultDto
)
