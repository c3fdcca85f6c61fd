/*
 * Describes one block placed in a template: its grid line and column, optional child positions,
 * coordinates, size, order, form and media flags, along with the template's own id, checksum and
 * dimensions.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.template

/**
 * The number types are mixed: width, templateWidth and coordinateX are Int, while height,
 * templateHeight and coordinateY are Double.
 */
data class TemplateBlockValue(
    val allowSocialMedia: Boolean?,
    val allowVideo: Boolean,
    val color: String?,
    val colorGroup: String?,
    val column: Int,
    val columnChild: Int?,
    val coordinateX: Int,
    val coordinateY: Double,
    val form: String,
    val hasBorder: Boolean,
    val height: Double,
    val id: String,
    val identifier: String?,
    val imageFormStatus: String,
    val line: Int,
    val lineChild: Int?,
    val order: Int,
    val original: String,
    val templateChecksum: String,
    val templateHeight: Double,
    val templateId: String,
    val templateWidth: Int,
    val paletteColorId: String?,
    val type: String,
    val videoFormStatus: String?,
    val width: Int
)
