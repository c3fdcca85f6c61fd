/*
 * Carries two nullable door flags for a vending machine transaction state.
 */
package com.pelbetro.store.comm.retrofit.dto

data class CheckVendingMachineTransactionStateValuesDto(
    val doorOpen: Boolean?,
    val doorClosed: Boolean?
)
