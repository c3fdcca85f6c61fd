/*
 * Pairs a query field name with its value; neither may be null.
 */
package com.pelbetro.store.comm.retrofit.body.generateUrlPartner

data class QueryParam(
    val value: String,
    val field: String
)
