/*
 * Declares the single view state this menu can post, which carries the filtered entries.
 */
package com.pelbetro.store.ui.fragments.menu

import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class MenuFragmentViewStates : BaseViewStates {
    class GetMenuSuccess(val menu : List<MenuValuesDto>) : MenuFragmentViewStates()
}
