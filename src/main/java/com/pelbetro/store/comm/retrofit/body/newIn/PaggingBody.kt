/*
 * Page number and offset pair nested in NewInBody to select one page.
 */
package com.pelbetro.store.comm.retrofit.body.newIn

data class PaggingBody(
    val pageNumber: Int,
    val offSet: Int
)
