/*
 * Pairs a plain string value with a DefaultResultDto result in one response object.
 */
package com.pelbetro.store.comm.retrofit.dto.scheduleById

import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto

data class SitemapByKeyDto(val values: String, val result: DefaultResultDto) {
}
