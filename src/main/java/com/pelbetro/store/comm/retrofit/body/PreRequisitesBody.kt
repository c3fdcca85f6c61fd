/*
 * Pairs a customer id with the same parameter values that ParamsBodyRelativePath also carries.
 */
package com.pelbetro.store.comm.retrofit.body

data class PreRequisitesBody(val customerId: String, val params: ParamsValuesBody)
