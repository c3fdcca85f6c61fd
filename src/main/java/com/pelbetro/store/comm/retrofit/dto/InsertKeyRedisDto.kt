/*
 * Wraps a DefaultResultDto with an InsertKeyRedisValueDto payload that may be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class InsertKeyRedisDto (val result:DefaultResultDto,
                              val values: InsertKeyRedisValueDto?) {
}
