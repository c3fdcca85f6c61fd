/*
 * A reported API version of 0 makes the second start end on the error screen.
 */
package com.pelbetro.store.start

import com.pelbetro.store.ui.activities.ErrorActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class AppDisabledTest : StartedAppTest() {

    @Test
    fun onTheNextStartADisabledAppVersionIsSentToError() {
        apiVersion("0")
        // The first start only stores channel, store and language, which the version check needs.
        startUntil { it is WalkthroughActivity }
        assertTrue(startUntil { it is ErrorActivity } is ErrorActivity)
    }
}
