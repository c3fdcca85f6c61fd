/*
 * Holds a video string and three Int timings; equality is by identity.
 */
package com.pelbetro.store.comm.retrofit.dto.initialConfigDto

class VoodooConfigurationDto (
    val video: String,
    val retryTimeMs: Int,
    val delayTimeMs: Int,
    val maxTimeMs: Int
)
