/*
 * Height and width pair that NewInBody uses for both thumbnail and image sizes.
 */
package com.pelbetro.store.comm.retrofit.body.newIn

data class SizeImagesBody(
    val height: Int,
    val width: Int
)
