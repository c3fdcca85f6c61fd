/*
 * Pairs a DefaultResultDto with a single integer in values, not a list.
 */
package com.pelbetro.store.comm.retrofit.dto

data class IsValidContactDto(val result:DefaultResultDto,
                             val values:Int) {
}
