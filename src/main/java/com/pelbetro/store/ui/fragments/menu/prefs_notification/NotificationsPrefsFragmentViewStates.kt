/*
 * Defines the set of outcomes and message states a notifications-preferences screen can be put in,
 * all as subtypes of one sealed class implementing BaseViewStates, so a `when` over them can be
 * exhaustive. Loading topics, changing topics, activating GDPR push, registering and unregistering
 * each have a Success and an Insuccess variant, and registering and unregistering also have an
 * Error variant. Only HasDeviceRegisteredNotifSuccess carries data. The remaining states choose
 * which message, if any, is shown.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification

import com.pelbetro.store.ui.BaseViewStates

sealed class NotificationsPrefsFragmentViewStates : BaseViewStates {

    object GetTopicsNotifSuccess : NotificationsPrefsFragmentViewStates()
    object GetTopicsNotifInsuccess : NotificationsPrefsFragmentViewStates()
    object ChangeTopicsNotifSuccess : NotificationsPrefsFragmentViewStates()
    object ChangeTopicsNotifInsuccess : NotificationsPrefsFragmentViewStates()
    object ActiveGDPRPushNotificationsSuccess : NotificationsPrefsFragmentViewStates()
    object ActiveGDPRPushNotificationsInsuccess : NotificationsPrefsFragmentViewStates()
    object RegisterDeviceNotifSuccess : NotificationsPrefsFragmentViewStates()
    object RegisterDeviceNotifInsuccess : NotificationsPrefsFragmentViewStates()
    object RegisterDeviceNotifError : NotificationsPrefsFragmentViewStates()
    object UnregisterDeviceNotifSuccess : NotificationsPrefsFragmentViewStates()
    object UnregisterDeviceNotifInsuccess : NotificationsPrefsFragmentViewStates()
    object UnregisterDeviceNotifError : NotificationsPrefsFragmentViewStates()
    /**
     * A class rather than an object, so each instance holds its own registration flag; the
     * secondary constructor sets it and calls the sealed parent's constructor.
     */
    class HasDeviceRegisteredNotifSuccess : NotificationsPrefsFragmentViewStates {
        val state: Boolean

        constructor(state: Boolean) : super() {
            this.state = state
        }
    }

    object HasDeviceRegisteredNotifInsuccess : NotificationsPrefsFragmentViewStates()
    object ShowMsgSettingsDisabled : NotificationsPrefsFragmentViewStates()
    object ShowMsgAppDisabled : NotificationsPrefsFragmentViewStates()
    object ShowMsgGDPRDisabled : NotificationsPrefsFragmentViewStates()
    object HideMsg : NotificationsPrefsFragmentViewStates()
    object HideMsgShowListChannel : NotificationsPrefsFragmentViewStates()
}
