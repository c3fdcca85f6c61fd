/*
 * Wraps the category list so that BlockCategoryDto can nest it under values.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.brand

data class CategoryValueDto(
    val categories: List<Category>
)
