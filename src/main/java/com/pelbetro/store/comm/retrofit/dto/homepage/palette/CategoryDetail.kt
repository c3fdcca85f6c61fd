/*
 * Pairs a title with a description, nested as a palette value's categoryDetail.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class CategoryDetail(
    val title: String,
    val description: String
)
