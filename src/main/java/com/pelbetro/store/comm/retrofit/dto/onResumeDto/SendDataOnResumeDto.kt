package com.pelbetro.store.comm.retrofit.dto.onResumeDto

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

/**
 * data class for SendDataOnResume
 */
data class SendDataOnResumeDto(val result: DefaultResultDto, val values: List<SendDataOnResumeValueDto>)
