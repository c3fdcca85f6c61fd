/*
 * Describes one benefit with start and end strings and its value rows, where description is the
 * only mutable and nullable field.
 */
package com.pelbetro.store.comm.retrofit.dto

data class BenefitDto(
    val name: String,
    var description: String?,
    val durationStart: String,
    val durationEnd: String,
    val values: List<BenefitValuesDto>
)
