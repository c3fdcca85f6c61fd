/*
 * Follows a first start to the walkthrough, checking one login, the stored store and language, and
 * a non-empty category table. It then finishes the walkthrough into the main screen showing the
 * home blocks. Finally it checks that the next start goes straight to the main screen.
 */
package com.pelbetro.store.start

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.PelbetroRoomDb
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FirstRunTest : StartedAppTest() {

    @Test
    fun logsInStoresTheConfigurationWalksThroughToTheHomeBlocksThenGoesStraightToMainNextTime() {
        val walkthrough = startUntil { it is WalkthroughActivity }
        assertTrue(walkthrough is WalkthroughActivity)
        assertEquals(1, server.loginCount())
        val prefs = PelbetroStoreApplication.prefs
        assertEquals("pt", prefs.store)
        assertEquals("en", prefs.language)
        // A separate handle opened just to count the stored categories, and closed straight after.
        val db = PelbetroRoomDb.createPersistentDatabase(host.app)
        assertTrue(db.categoryDao().getCountCategories().blockingFirst() > 0)
        db.close()

        walkthrough.findViewById<View>(R.id.walkthrough_finish_bottom)!!.performClick()
        val main = host.follow(walkthrough, 60) { it is MainActivity && AppHost.texts(it).contains("Women") }
        assertTrue(AppHost.texts(main).contains("Women"))
        // The default passed is true, so false here means the app wrote the flag when the
        // walkthrough finished.
        assertFalse(prefs.getBoolean("FIRST_RUN", true))
        assertTrue(server.requestCount("blocksOrder") > 0)

        // Either screen ends the wait, so a walkthrough shown again would fail the check instead
        // of timing out.
        assertTrue(startUntil { it is MainActivity || it is WalkthroughActivity } is MainActivity)
    }
}
