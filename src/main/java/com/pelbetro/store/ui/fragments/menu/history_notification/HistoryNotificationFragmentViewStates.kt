/*
 * Closed set of outcomes the history ViewModel posts after each page request: loaded, failed, or
 * empty when the server returns errorId "204".
 */
package com.pelbetro.store.ui.fragments.menu.history_notification

import com.pelbetro.store.ui.BaseViewStates

sealed class HistoryNotificationFragmentViewStates :
    BaseViewStates {
    object GetNotificationsSuccess: HistoryNotificationFragmentViewStates()
    object GetNotificationsInsuccess: HistoryNotificationFragmentViewStates()
    object GetNotificationsEmpty: HistoryNotificationFragmentViewStates()
}
