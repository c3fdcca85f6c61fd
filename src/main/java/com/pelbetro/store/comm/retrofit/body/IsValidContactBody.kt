/*
 * Groups an integer context, token, contact and customerId with a ParamsValuesBody; every field is
 * required.
 */
package com.pelbetro.store.comm.retrofit.body

data class IsValidContactBody (
    val context: Int,
    val token: String,
    val contact: String,
    val customerId: String,
    val params: ParamsValuesBody
)
