/*
 * Follows the intent from pushTapIntent for a CATEGORY navigation and expects MainActivity to show
 * "Oxford shirt" with HAS_NEW_NOTIFICATIONS set.
 */
package com.pelbetro.store.comm.firebase

import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class MyFirebaseMessagingServiceTest : StartedAppTest() {

    @Test
    fun aPushWithANavigationIsShownAndItsTapOpensThatScreen() {
        startToMain()
        val tap = pushTapIntent("New shirts", """{"id":"MEN","type":"CATEGORY","url":"/men","openMode":"INTERNAL"}""")

        // Waits up to 60 seconds; the assert below prints the screen's texts when that text never
        // appears.
        val main = host.follow(tap, 60) { it is MainActivity && AppHost.texts(it).contains("Oxford shirt") }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("Oxford shirt"))
        assertTrue(PelbetroStoreApplication.prefs.getBoolean("HAS_NEW_NOTIFICATIONS", false))
    }
}
