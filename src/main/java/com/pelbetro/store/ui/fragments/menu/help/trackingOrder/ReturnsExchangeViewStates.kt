/*
 * Two states the support menu request can end in: success carrying the returned support values, or
 * a data-free failure singleton.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder

import com.pelbetro.store.comm.retrofit.dto.support.HelpSupportValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class ReturnsExchangeViewStates : BaseViewStates {


    // Support
    class GetHelpSupportSuccess(val helpSupportValue: HelpSupportValuesDto) :
        ReturnsExchangeViewStates()

    object GetHelpSupportInsuccess : ReturnsExchangeViewStates()

}
