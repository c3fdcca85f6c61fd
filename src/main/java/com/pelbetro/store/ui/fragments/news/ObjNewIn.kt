/*
 * Holds one new-in item as received; with no equals override, list membership checks compare
 * instances.
 */
package com.pelbetro.store.ui.fragments.news

class ObjNewIn(
    val price: Double,
    val description: String,
    val variantImage: Boolean,
    val thumbnail: String?,
    val name: String,
    val order: Int,
    val image: String,
    val groupId: String,
    val url: String,
    val color: String,
    val variantDescription: String,
    val catalogImage: Boolean,
    val modelPrice: Double?,
    liked: Boolean? = false
) {
    /**
     * A null argument becomes false.
     */
    var liked: Boolean? = liked ?: false
}
