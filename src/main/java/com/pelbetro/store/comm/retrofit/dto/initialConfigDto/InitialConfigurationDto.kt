/*
 * Pairs the initial configuration values with a DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto.initialConfigDto

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class InitialConfigurationDto(
    val values: InitialDto,
    val result: DefaultResultDto
)
