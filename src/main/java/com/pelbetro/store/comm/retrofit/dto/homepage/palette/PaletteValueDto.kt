/*
 * Describes one palette entry with background and border strings, an id, two integer order fields,
 * and nested Category, CategoryDetail, Delivery, Text, Promo and SeeMore objects.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class PaletteValueDto(
    val background: String,
    val border: String,
    val category: Category,
    val categoryDetail: CategoryDetail,
    val delivery: Delivery,
    val id: String,
    val newOrder: Int,
    val text: Text,
    val promo: Promo,
    val seeMore: SeeMore,
    val paletteMagicCartOrder: Int
)
