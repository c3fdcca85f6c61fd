package com.pelbetro.store.start

import com.pelbetro.store.AppHost
import com.pelbetro.store.ui.activities.NoInternetActivity
import com.pelbetro.store.ui.activities.splash.SplashActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NoInternetTest : StartedAppTest() {

    @Test
    fun losingTheNetworkOnTheSplashKeepsNoInternetUntilRetryFindsTheNetworkBack() {
        // The network is lost while the splash waits for its sign-in, which is answered once No internet shows.
        server.hold("/login")
        val splash = startUntil { it is SplashActivity && server.requestCount("/login") > 0 }
        host.setNetwork(false)
        val noInternet = host.follow(splash, 60) { it is NoInternetActivity }
        server.release("/login")
        assertTrue(noInternet is NoInternetActivity)

        // A few seconds later it is still on screen, and nothing else has been started; Retry while offline keeps it.
        assertSame(noInternet, host.follow(noInternet, 5) { false })
        AppHost.click(noInternet.window.decorView, "Retry")
        assertSame(noInternet, host.follow(noInternet, 2) { false })
        assertFalse(noInternet.isFinishing)
        assertTrue(AppHost.texts(noInternet).contains("No internet connection"))

        // With the network back, Retry starts the splash again, and the app goes on to the walkthrough.
        host.setNetwork(true)
        AppHost.click(noInternet.window.decorView, "Retry")
        val screens = mutableListOf<Class<*>>()
        host.follow(noInternet, 60, { screens += it.javaClass }) { it is WalkthroughActivity }
        assertEquals(listOf(NoInternetActivity::class.java, SplashActivity::class.java, WalkthroughActivity::class.java), screens)
    }
}
