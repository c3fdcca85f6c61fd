/*
 * Holds a customer id, an integer check-in id and parameter values together.
 */
package com.pelbetro.store.comm.retrofit.body

data class CheckVendingMachineTransactionStateBody(
    val customerId: String,
    val checkInId: Int,
    val params: ParamsValuesBody
)
