/*
 * Makes up a palette value's promo from coupon strings, three text lines and a nested MagicCart.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.palette

data class Promo(
    val coupon: String,
    val couponBackground: String,
    val line1: String,
    val line2: String,
    val line3: String,
    val magicCart: MagicCart
)
