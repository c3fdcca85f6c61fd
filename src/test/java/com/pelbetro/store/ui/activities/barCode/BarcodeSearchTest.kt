/*
 * Drives the main screen's scan button twice. A scan with no result opens no page, and a scanned
 * product code opens the search page for that code.
 */
package com.pelbetro.store.ui.activities.barCode

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BarcodeSearchTest : StartedAppTest() {

    @Test
    fun aScannedProductCodeOpensTheSearchPageForItAndClosingTheScannerLeavesTheScreenAsItWas() {
        val main = startToMain()
        val scanButton = main.findViewById<View>(R.id.action_bar_code)!!
        assertTrue(scanButton.isShown)

        scanButton.performClick()
        host.scan(main, null)
        // Two seconds with a condition that never holds, just to let any page request arrive
        // before checking that none did.
        host.follow(main, 2) { false }
        assertNull(AppHost.pageUrl(main))

        scanButton.performClick()
        host.scan(main, "5601234567890")
        host.follow(main, 10) { AppHost.pageUrl(it) != null }
        assertTrue(AppHost.pageUrl(main), AppHost.pageUrl(main)!!.endsWith("/search?q=5601234567890"))
    }
}
