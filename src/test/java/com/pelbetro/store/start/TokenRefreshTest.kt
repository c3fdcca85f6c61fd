package com.pelbetro.store.start

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenRefreshTest : StartedAppTest() {

    @Test
    fun aCallAnswered401RefreshesTheTokenAndIsRetried() {
        startUntil { it is WalkthroughActivity }
        server.expireAccessTokens()
        val prefs = PelbetroStoreApplication.prefs
        val shipping = host.app.component.apiService()
            .getFreeShipping(prefs.channelId, prefs.store, prefs.language, "PT", prefs.visitorHash, prefs.applicationToken)
            .blockingFirst()
        assertEquals(0, shipping.result.state)
        assertEquals(1, server.refreshCount())
        assertTrue(server.unauthorizedCount() >= 1)
    }
}
