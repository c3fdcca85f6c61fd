/*
 * Holds an end time and a start time, both kept as strings.
 */
package com.pelbetro.store.comm.retrofit.dto

data class Time(
    val endTime: String,
    val startTime: String
)
