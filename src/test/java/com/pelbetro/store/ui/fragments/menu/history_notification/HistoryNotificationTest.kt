package com.pelbetro.store.ui.fragments.menu.history_notification

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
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

        // Trying again reloads from page 1 in place of what is held, not after it.
        // A person reads the list first, longer than the app's 300 ms between two same calls.
        Thread.sleep(600)
        val requests = server.requestCount("push_notifications/history")
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryNotificationFragment>().single()
        history.requireView().findViewById<View>(R.id.btn_try_again)!!.performClick()
        val loading = history.requireView().findViewById<View>(R.id.ll_loading_history_notifications)!!
        host.follow(main) { server.requestCount("push_notifications/history") > requests && loading.visibility == View.GONE }
        assertEquals(1, AppHost.texts(main).count { it == "Order PT-90002 received" })
    }
}
