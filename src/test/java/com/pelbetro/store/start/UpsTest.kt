/*
 * With the stub server stopped before the start, the splash cannot reach the shop and the app ends
 * on the Ups screen.
 */
package com.pelbetro.store.start

import com.pelbetro.store.ui.activities.UpsActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class UpsTest : StartedAppTest() {

    @Test
    fun whenTheShopCannotBeReachedTheSplashSendsToUps() {
        server.stop()
        assertTrue(startUntil { it is UpsActivity } is UpsActivity)
    }
}
