package com.pelbetro.store.start

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelbetro.store.comm.retrofit.dto.FreeShippingDto
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import shopstub.ShopStubServer

/**
 * The program started from its launcher activity against the stand-in shop server. Each start case is a class of
 * its own, so that it runs in a new JVM (surefire reuseForks=false), as each start of the app is a new process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StartedAppTest {

    lateinit var server: ShopStubServer
    lateinit var host: AppHost

    @Before
    fun startServer() {
        server = ShopStubServer.start(0)
        host = AppHost(server)
    }

    @After
    fun stopServer() = server.stop()

    fun startUntil(done: (Activity) -> Boolean): Activity = host.follow(host.launcherIntent(), 60, done = done)

    /** The first start, up to the main screen with its home loaded; the walkthrough is finished as a person would. */
    fun startToMain(): MainActivity {
        val walkthrough = startUntil { it is WalkthroughActivity }
        walkthrough.findViewById<View>(R.id.walkthrough_finish_bottom)!!.performClick()
        return host.follow(walkthrough, 60) { it is MainActivity && host.settled(it) } as MainActivity
    }

    /** The account menu's entry [name], tapped as a customer does: the account tab, then the entry once shown. */
    fun openMenuEntry(main: MainActivity, name: String) {
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains(name) }
        AppHost.click(main.window.decorView, name)
    }

    /** The account menu's entry [name], a shop page; returns once its page is asked for. */
    fun openMenuPage(main: MainActivity, name: String) {
        openMenuEntry(main, name)
        host.follow(main) { AppHost.pageUrl(it) != null }
    }

    /**
     * A customer signs in as on a device: the account menu's "Log in" opens the shop's login page, which reports the
     * customer (the app's set-user JSON) through the app's bridge once signed in; then the customer taps the account
     * tab again.
     */
    fun signIn(main: MainActivity, user: String = ANA) {
        openMenuPage(main, "Log in")
        AppHost.page(main).setUser(user)
        host.follow(main, 10) { PelbetroStoreApplication.prefs.isLogged }
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
    }

    /**
     * One authenticated API call, made through the app's own Retrofit client, as its screens make it; first it waits
     * out the auth interceptor's 300 ms between two calls of the same URL.
     */
    fun freeShipping(): FreeShippingDto {
        Thread.sleep(350)
        val prefs = PelbetroStoreApplication.prefs
        return host.app.component.apiService()
            .getFreeShipping(prefs.channelId, prefs.store, prefs.language, "PT", prefs.visitorHash, prefs.applicationToken)
            .blockingFirst()
    }

    /**
     * A push message carrying a navigation (the app's urlObj JSON), delivered as Firebase does, to a device registered
     * for notifications with the user's consent (what the notification settings keep). Returns what the
     * notification's tap starts.
     */
    fun pushTapIntent(title: String, navigation: String): Intent {
        PelbetroStoreApplication.prefs.setBoolean("NOTIFICATIONS_REGISTERED", true)
        PelbetroStoreApplication.prefs.setBoolean("NOTIFICATIONS_ACTIVE_GDPR", true)
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("urlObj", navigation).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val shown = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
        return shadowOf(shown.single().contentIntent).savedIntent
    }

    companion object {
        /** The customer C1001 of the stub's data, as the shop's login page reports her. */
        const val ANA = """{"user":{"user_id":"C1001","first_name":"Ana","last_name":"Silva","user_image":"","email_address":"ana.silva@mail.example","accessVendingMachine":false,"isPartner":null,"country":"PT"},"token":""}"""
    }

    /**
     * The API version the app reports in its launch-message check (the dev options' API_USED). The check runs
     * once a start has stored the store's channel, store and language, so from the second start on.
     */
    fun apiVersion(version: String) {
        host.app.getSharedPreferences("${host.app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("API_USED", version).commit()
    }
}
