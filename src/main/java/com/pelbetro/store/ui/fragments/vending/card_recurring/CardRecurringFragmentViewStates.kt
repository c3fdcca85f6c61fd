/*
 * A single state wraps each web view action that the view model relays to the fragment.
 */
package com.pelbetro.store.ui.fragments.vending.card_recurring

import com.pelbetro.store.ui.BaseViewStates
import com.pelbetro.store.widget.ActionWebView

sealed class CardRecurringFragmentViewStates : BaseViewStates {
    class EventActionWebView(val action: ActionWebView) : CardRecurringFragmentViewStates()
}
