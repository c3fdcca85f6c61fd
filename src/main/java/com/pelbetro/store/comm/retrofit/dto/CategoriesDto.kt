/*
 * Pairs a list of category entries with a DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CategoriesDto(val values: List<CategoriesValuesDto>, val result: DefaultResultDto)
