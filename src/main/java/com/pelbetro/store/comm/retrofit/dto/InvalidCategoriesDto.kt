/*
 * Pairs a list of category strings with a DefaultResultDto outcome.
 */
package com.pelbetro.store.comm.retrofit.dto

data class InvalidCategoriesDto (val values:List<String>,
                                 val result:DefaultResultDto){
}
