/*
 * Wraps redirect values together with the shared DefaultResultDto result status.
 */
package com.pelbetro.store.comm.retrofit.dto.nowRedirectUrl

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class RedirectUrlDto(val values: RedirectUrlValuesDto, val result: DefaultResultDto)
