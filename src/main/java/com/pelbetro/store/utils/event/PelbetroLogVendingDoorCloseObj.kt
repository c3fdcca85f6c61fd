/*
 * Holds whether the vending door was opened, and a check-in ID, both nullable.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogVendingDoorCloseObj (
    val doorHasBeenOpened: Boolean?,
    val checkInID: Int?
)
