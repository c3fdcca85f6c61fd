package com.pelbetro.store.start

import com.pelbetro.store.ui.activities.NoInternetActivity
import com.pelbetro.store.ui.activities.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class NoInternetTest : StartedAppTest() {

    @Test
    fun losingTheNetworkOnTheSplashSendsToNoInternet() {
        val splash = startUntil { it is SplashActivity }
        host.setNetwork(false)
        assertTrue(host.follow(splash, 60) { it is NoInternetActivity } is NoInternetActivity)
    }
}
