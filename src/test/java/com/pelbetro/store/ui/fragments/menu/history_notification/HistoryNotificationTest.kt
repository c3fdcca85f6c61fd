package com.pelbetro.store.ui.fragments.menu.history_notification

import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HistoryNotificationTest : StartedAppTest() {

    @Test
    fun aSignedInCustomerWithARegisteredDeviceSeesTheNotificationsSentNewestFirst() {
        val main = startToMain()
        val prefs = PelbetroStoreApplication.prefs
        // What the notification settings keep once this device is registered, and an unread push.
        prefs.setBoolean("NOTIFICATIONS_HAS_REGISTERED", true)
        prefs.setBoolean("HAS_NEW_NOTIFICATIONS", true)
        signIn(main)

        openMenuEntry(main, "Notifications")
        host.follow(main) { AppHost.texts(it).contains("Winter sale") }

        val shown = AppHost.texts(main)
        val newest = shown.indexOf("Order PT-90002 received")
        assertTrue(shown.toString(), newest >= 0 && newest < shown.indexOf("Winter sale"))
        assertFalse(prefs.getBoolean("HAS_NEW_NOTIFICATIONS", true))
    }
}
