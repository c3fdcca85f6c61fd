/*
 * Pairs a DefaultResultDto with the list of TemplateBlockValue entries it carries.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.template

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class TemplateBlockDto(
    val result: DefaultResultDto,
    val values: List<TemplateBlockValue>,
)
