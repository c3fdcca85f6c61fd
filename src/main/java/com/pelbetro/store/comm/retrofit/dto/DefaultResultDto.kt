/*
 * Carries a nullable status, error id, messages and log fields; embedded as `result` in the
 * free-shipping and postal-code DTOs.
 */
package com.pelbetro.store.comm.retrofit.dto

data class DefaultResultDto(
    val state: Int?,
    val errorId: String?,
    val message: String?,
    val technicalMessage: String?,
    val wsLog: String?,
    val cfRay: String?
)
