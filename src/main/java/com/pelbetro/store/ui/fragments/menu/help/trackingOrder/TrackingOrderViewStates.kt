/*
 * Sealed set of outcomes the support-menu fetch can post: success carrying the values, or one
 * shared failure object.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder

import com.pelbetro.store.comm.retrofit.dto.support.HelpSupportValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class TrackingOrderViewStates : BaseViewStates {
     class GetHelpSupportSuccess(val helpSupportValue: HelpSupportValuesDto) : TrackingOrderViewStates()
     object GetHelpSupportInsuccess : TrackingOrderViewStates()


}
