/*
 * Pairs a refresh flag with an integer count of new entries.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckRefreshableIndicatorsValuesDto(val shouldRefresh: Boolean, val totalNewEntries: Int)
