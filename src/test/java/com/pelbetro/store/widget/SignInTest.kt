/*
 * Walks the customer's session through the shop's login and logout pages: an invalid set-user
 * first, then a real sign-in, then a logout. After each step it checks the preferences and the
 * texts on screen.
 */
package com.pelbetro.store.widget

import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A customer signs in and out on the shop's pages, which tell the app through its bridge. */
class SignInTest : StartedAppTest() {

    @Test
    fun theLoginPageSignsTheCustomerInAndTheLogoutPageOut() {
        val main = startToMain()
        val prefs = PelbetroStoreApplication.prefs

        // A set-user without a user leaves the visitor signed out, and the app logs it.
        openMenuPage(main, "Log in")
        assertEquals(prefs.getMap("MAP_URLS")!!["LOGIN"], AppHost.pageUrl(main))
        AppHost.page(main).setUser("""{"token":""}""")
        host.follow(main, 10) { server.logs().any { log -> log["context"] == "InvalidSetUser" } }
        assertTrue(server.logs().any { it["context"] == "InvalidSetUser" })
        assertFalse(prefs.isLogged)
        // Leaves the login page, so the next sign-in starts from the main screen.
        main.onBackPressed()

        signIn(main)
        host.follow(main) { AppHost.texts(it).contains("Hello, Ana") && AppHost.texts(it).contains("My orders") }
        assertEquals("C1001", prefs.customerId)
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).containsAll(listOf("Hello, Ana", "My orders")))

        AppHost.click(main.window.decorView, "Logout")
        // The test waits for the logout page, then has it report a null user. After that, the Log
        // in entry must return and My orders must be gone.
        host.follow(main) { AppHost.pageUrl(it) == prefs.getMap("MAP_URLS")!!["LOGOUT"] }
        AppHost.page(main).setUser("""{"user":null,"token":""}""")
        host.follow(main) { AppHost.texts(it).contains("Log in") }
        assertFalse(prefs.isLogged)
        assertFalse(AppHost.texts(main).contains("My orders"))
    }
}
