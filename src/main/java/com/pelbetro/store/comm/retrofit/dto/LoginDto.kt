/*
 * Pairs a DefaultResultDto with a non-nullable LoginSessionDto payload.
 */
package com.pelbetro.store.comm.retrofit.dto

data class LoginDto(val result:DefaultResultDto,
                    val values:LoginSessionDto)
