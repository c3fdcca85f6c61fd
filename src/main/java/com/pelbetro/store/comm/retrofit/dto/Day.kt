/*
 * Groups a numeric day of the week, its text description, and that day's list of Time entries.
 */
package com.pelbetro.store.comm.retrofit.dto

data class Day(
	val dayOfWeek: Int,
	val dayOfWeekDescription: String,
	val times: List<Time>
)
