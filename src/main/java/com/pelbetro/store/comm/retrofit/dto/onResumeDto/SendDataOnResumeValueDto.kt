/*
 * One entry of SendDataOnResumeDto's values list, holding a single result string.
 */
package com.pelbetro.store.comm.retrofit.dto.onResumeDto

data class SendDataOnResumeValueDto(val result: String)
