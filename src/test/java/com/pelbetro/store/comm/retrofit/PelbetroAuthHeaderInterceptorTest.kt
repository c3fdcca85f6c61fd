/*
 * Drives freeShipping calls against the stub server with the stored access-token timestamp set one
 * minute in the past, and checks what the server counts: first a refresh, then, with REFRESH_TOKEN
 * emptied, a login instead.
 */
package com.pelbetro.store.comm.retrofit

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PelbetroAuthHeaderInterceptorTest : StartedAppTest() {

    @Test
    fun aPassedExpiryRefreshesBeforeTheCallAndWithoutARefreshTokenLogsInAgain() {
        startUntil { it is WalkthroughActivity }
        val prefs = PelbetroStoreApplication.prefs
        val unauthorized = server.unauthorizedCount()
        // LocalDateTime's ISO text, the form read back with LocalDateTime.parse.
        val past = LocalDateTime.now().minusMinutes(1).toString()

        prefs.setString("ACCESS_TOKEN_TIMESTAMP", past)
        assertEquals(0, freeShipping().result.state)
        assertEquals(1, server.refreshCount())
        assertTrue(LocalDateTime.parse(prefs.accessTokenTimestamp).isAfter(LocalDateTime.now()))

        prefs.setString("ACCESS_TOKEN_TIMESTAMP", past)
        prefs.setString("REFRESH_TOKEN", "")
        assertEquals(0, freeShipping().result.state)
        // The login count reaches 2 while refreshes stay at 1, and unauthorizedCount, read before
        // both rounds, is unchanged.
        assertEquals(2, server.loginCount())
        assertEquals(1, server.refreshCount())
        assertEquals(unauthorized, server.unauthorizedCount())
    }
}
