/*
 * Holds the single title string nested as a palette value's category.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class Category(
    val title: String
)
