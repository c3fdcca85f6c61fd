/*
 * Wraps one string, line2, reached from a palette value through its promo.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class MagicCart(
    val line2: String
)
