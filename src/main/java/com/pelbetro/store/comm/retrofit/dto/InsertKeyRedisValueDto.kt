/*
 * Carries a key, its value and a ttls integer, each of which may be null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class InsertKeyRedisValueDto(val key:String?,
                                  val value:String?,
                                  val ttls:Int?){
}
