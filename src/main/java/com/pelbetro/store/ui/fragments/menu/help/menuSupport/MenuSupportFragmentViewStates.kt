/*
 * Two outcomes of the support menu request: success carries the help support values to render, and
 * failure carries nothing.
 */
package com.pelbetro.store.ui.fragments.menu.help.menuSupport

import com.pelbetro.store.comm.retrofit.dto.support.HelpSupportValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class MenuSupportFragmentViewStates : BaseViewStates{

    class GetMenuSupportSupportSuccess(val helpSupportValue : HelpSupportValuesDto) : MenuSupportFragmentViewStates()

    object GetMenuSupportSupportInsuccess : MenuSupportFragmentViewStates()
}
