/*
 * Pairs a non-nullable list of strings with a DefaultResultDto outcome.
 */
package com.pelbetro.store.comm.retrofit.dto

data class LikesDto (val values:List<String>,
                     val result:DefaultResultDto){
}
