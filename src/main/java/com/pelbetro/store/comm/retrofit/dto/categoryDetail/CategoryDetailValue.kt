/*
 * Holds one category's descriptive and SEO text as strings, plus an integer view field.
 */
package com.pelbetro.store.comm.retrofit.dto.categoryDetail

/**
 * Only detailedDescription and title may be null, and every other field is required.
 */
data class CategoryDetailValue(
    val baseCategory: String,
    val blockOrderContext: String,
    val categoryId: String,
    val description: String,
    val detailedDescription: String?,
    val ingredient: String,
    val keywordsSEO: String,
    val metadescriptionSEO: String,
    val palleteColorId: String,
    val title: String?,
    val titleSEO: String,
    val url: String,
    val view: Int
)
