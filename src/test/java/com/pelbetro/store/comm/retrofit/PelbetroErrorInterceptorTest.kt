/*
 * Checks that runs of 403 block answers to an authenticated call open the error screen only on the
 * fourth in a row, carrying a hex ray id, and that one answered call in between restarts that
 * count.
 */
package com.pelbetro.store.comm.retrofit

import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.ErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PelbetroErrorInterceptorTest : StartedAppTest() {

    @Test
    fun theFourthBlockPageInARowShowsTheErrorScreenAndAnAnsweredCallCountsAgainFromZero() {
        val main = startToMain()
        // Drains every activity the start itself launched, so the later null check sees only what
        // the blocked calls start.
        while (shadowOf(main).nextStartedActivity != null) continue
        // The log endpoint is down, so the error logs neither reset nor raise the count.
        server.fail("1.0/log", 503)
        val path = "freeshipping/country/PT"
        server.block(path, 403)
        repeat(3) { assertTrue(runCatching { freeShipping() }.isFailure) }
        server.clearAnswer(path)
        // The one answered call between the two runs; without its reset the six blocks would
        // already pass four.
        freeShipping()
        server.block(path, 403)
        repeat(3) { runCatching { freeShipping() } }
        assertNull(shadowOf(main).nextStartedActivity)

        runCatching { freeShipping() }
        val error = shadowOf(main).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, error.component!!.className)
        assertTrue(error.getStringExtra(ErrorActivity.BUNDLE_CF_RAY)!!.matches(Regex("[0-9a-f]+")))
    }
}
