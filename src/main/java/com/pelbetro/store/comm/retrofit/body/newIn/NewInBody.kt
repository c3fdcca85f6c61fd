/*
 * Request body holding a day count, paging, image sizes, shared params and an optional model id;
 * the thumbnail size and model id may be null, but the image size is required.
 */
package com.pelbetro.store.comm.retrofit.body.newIn

import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class NewInBody(
    val days: Int,
    val pagging: PaggingBody,
    val thumbnailSize: SizeImagesBody?,
    val imageSize: SizeImagesBody,
    val params: ParamsValuesBody,
    val modelId: Int?
)
