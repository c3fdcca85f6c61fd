/*
 * Wraps transaction-state values together with a DefaultResultDto result.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckVendingMachineTransactionStateDto(
    val values: CheckVendingMachineTransactionStateValuesDto,
    val result: DefaultResultDto
)
