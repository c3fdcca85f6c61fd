/*
 * Pairs a text value and type with Properties; toString joins all three with no separator.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

data class LabelDescriptionObjectItem(
    val properties: Properties,
    val value: String,
    val type: String
) {
    override fun toString(): String = "$properties$value$type"
}
