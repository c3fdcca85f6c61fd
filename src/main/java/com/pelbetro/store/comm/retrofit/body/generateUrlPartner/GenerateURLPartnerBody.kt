/*
 * Holds partner URL request data; id, ot and type are non-null, others nullable.
 */
package com.pelbetro.store.comm.retrofit.body.generateUrlPartner

data class GenerateURLPartnerBody(
    val customerId: String?,
    val fanLinkId : String?,
    val id: String,
    val ot: String,
    val queryParams: List<QueryParam>?,
    val type: String
)
