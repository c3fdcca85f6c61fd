/*
 * Holds the two outcomes of a support-menu load. Success carries the returned values; failure is a
 * single object with no data.
 */
package com.pelbetro.store.ui.fragments.menu.help

import com.pelbetro.store.comm.retrofit.dto.support.HelpSupportValuesDto
import com.pelbetro.store.ui.BaseViewStates

// STATES
sealed class HelpSupportViewStates : BaseViewStates {
    class GetHelpSupportSuccess(val helpSupportValue: HelpSupportValuesDto) : HelpSupportViewStates()
    object GetHelpSupportInsuccess : HelpSupportViewStates()

}
