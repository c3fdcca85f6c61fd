/*
 * Holds one required main image string plus optional newIn and catalog strings.
 */
package com.pelbetro.store.comm.retrofit.dto

data class ImageObjectDto(val main:String,
                          val newIn:String?,
                          val catalog:String?){
}
