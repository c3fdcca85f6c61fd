/*
 * Outcomes that FreeCallViewModel posts for loading country indicatives and for requesting a
 * support call; only a successful call carries data.
 */
package com.pelbetro.store.ui.fragments.menu.help.freeCall

import com.pelbetro.store.comm.retrofit.dto.support.call.HelpSupportCallValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class FreeCallViewStates : BaseViewStates {
    object GetAllCountryPhoneIndicativesSuccess : FreeCallViewStates()
    object GetAllCountryPhoneIndicativesInsuccess : FreeCallViewStates()
    /**
     * Holds the values taken from the support-call response.
     */
    class PostSupportCallSuccess(val helpSupportCallValue: HelpSupportCallValuesDto) : FreeCallViewStates()
    object PostSupportCallInsuccess : FreeCallViewStates()

}
