/*
 * Closed set of render states for the vending screen, holding one no-internet mask flag.
 */
package com.pelbetro.store.ui.activities.vendingMachineActivity

import com.pelbetro.store.ui.BaseViewStates

sealed class VendingMachineViewStates : BaseViewStates {
        class ShowMaskNoInternet(val show: Boolean) : VendingMachineViewStates()
}
