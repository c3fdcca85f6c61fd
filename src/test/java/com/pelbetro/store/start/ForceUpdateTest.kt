package com.pelbetro.store.start

import com.pelbetro.store.ui.activities.forceUpdate.ForceUpdateActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class ForceUpdateTest : StartedAppTest() {

    @Test
    fun onTheNextStartAnOldAppVersionIsSentToForceUpdate() {
        apiVersion("9")
        startUntil { it is WalkthroughActivity }
        assertTrue(startUntil { it is ForceUpdateActivity } is ForceUpdateActivity)
    }
}
