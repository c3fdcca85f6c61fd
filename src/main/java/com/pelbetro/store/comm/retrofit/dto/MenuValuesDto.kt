/*
 * Describes one menu entry with its ids, display fields, order, level and whether it has children;
 * only name and key can be reassigned.
 */
package com.pelbetro.store.comm.retrofit.dto

data class MenuValuesDto(
    val menuId: String,
    val baseMenuId: String,
    var name: String,
    var key: String,
    val type: String,
    val value: String,
    val action: String,
    val role: String,
    val baseMenuOrder: Int,
    val menuLevel: Int,
    val hasChilds: Boolean
)
