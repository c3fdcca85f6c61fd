/*
 * Pairs a menu response's result status with its list of menu entries.
 */
package com.pelbetro.store.comm.retrofit.dto

data class MenuDto(
    val result: DefaultResultDto,
    val values: List<MenuValuesDto>
)
