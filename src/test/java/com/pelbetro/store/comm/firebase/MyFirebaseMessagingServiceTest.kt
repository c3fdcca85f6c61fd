package com.pelbetro.store.comm.firebase

import android.Manifest
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MyFirebaseMessagingServiceTest : StartedAppTest() {

    @Test
    fun aPushWithANavigationIsShownAndItsTapOpensThatScreen() {
        startToMain()
        // What the notification settings keep once the device is registered with the user's consent.
        val prefs = PelbetroStoreApplication.prefs
        prefs.setBoolean("NOTIFICATIONS_REGISTERED", true)
        prefs.setBoolean("NOTIFICATIONS_ACTIVE_GDPR", true)
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val message = RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New shirts").addData("gcm.n.body", "For him")
            .addData("urlObj", """{"id":"MEN","type":"CATEGORY","url":"/men","openMode":"INTERNAL"}""")
            .build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val shown = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        val main = host.follow(tap, 60) { it is MainActivity && AppHost.texts(it).contains("Oxford shirt") }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("Oxford shirt"))
        assertTrue(prefs.getBoolean("HAS_NEW_NOTIFICATIONS", false))
    }
}
