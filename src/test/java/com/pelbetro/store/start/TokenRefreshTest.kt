/*
 * Once the stub expires access tokens, one call still succeeds with state 0, after at least one
 * 401 and exactly one refresh.
 */
package com.pelbetro.store.start

import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenRefreshTest : StartedAppTest() {

    @Test
    fun aCallAnswered401RefreshesTheTokenAndIsRetried() {
        startUntil { it is WalkthroughActivity }
        server.expireAccessTokens()
        assertEquals(0, freeShipping().result.state)
        // Exactly one refresh, even if more than one 401 was answered.
        assertEquals(1, server.refreshCount())
        assertTrue(server.unauthorizedCount() >= 1)
    }
}
