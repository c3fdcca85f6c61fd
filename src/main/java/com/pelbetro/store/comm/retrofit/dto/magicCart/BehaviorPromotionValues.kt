/*
 * Holds immutable promotion flags, counters and timings; only openMode may be null.
 */
package com.pelbetro.store.comm.retrofit.dto.magicCart

data class BehaviorPromotionValues(
    val hasNewPromo: Boolean,
    val needCall: Boolean,
    val secondsNextCheck: Int,
    val secondsNextAnimation: Int,
    val numAnimationRepeat: Int,
    val openMode: String?,
)
