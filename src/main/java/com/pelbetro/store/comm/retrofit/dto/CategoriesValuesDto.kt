/*
 * Holds one category entry: identifiers, display text, ordering, menu level and optional styling.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CategoriesValuesDto(
    val menuId: String,
    val baseMenuId: String,
    val targetName: String?,
    val name: String,
    val key: String,
    val type: String,
    val value: String,
    val action: String,
    val role: String,
    val baseMenuOrder: Int,
    val menuLevel: Int,
    val hasChilds: Boolean,
    val backgroundColor: String?,
    val textColor: String?,
    val imagePath: String?
)
