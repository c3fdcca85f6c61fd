/*
 * Signed in as the partner Marta, checks where the partner button shows: on a product list and
 * back on Home, but not on the account tab. It then opens the dashboard and checks the page URL.
 * It also checks the device data the app hands the page as a JavaScript call.
 */
package com.pelbetro.store.ui.activities.partner

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PartnerDashboardTest : PartnerAppTest() {

    @Test
    fun aPartnersButtonStaysWithTheScreensThatShareAndItsDashboardGetsTheDeviceData() {
        val main = signedInOnHome(MARTA)
        // A product list shows the button, and Home again once she is back from it (the list, paused after Home
        // asked for the button, doesn't take it away); the account tab shows none.
        val fab = main.findViewById<View>(R.id.fab)!!
        AppHost.click(main.window.decorView, "Women")
        host.follow(main) { AppHost.texts(it).contains("Linen summer dress") && fab.isShown }
        assertTrue("no partner button on the product list", fab.isShown)
        main.onBackPressed()
        // Waits for the list's text to go and the screen to settle, so the button state read is
        // Home's.
        host.follow(main) { !AppHost.texts(it).contains("Linen summer dress") && host.settled(it) }
        assertTrue("no partner button back on Home", fab.isShown)
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        // Waits up to five seconds for the button to hide before asserting it is hidden.
        host.follow(main, 5) { !fab.isShown }
        assertFalse("a partner button on the account tab", fab.isShown)

        main.findViewById<View>(R.id.bottom_navigation_menu_home)!!.performClick()
        openPartnerButtons(main)
        main.findViewById<View>(R.id.fab_dashboard)!!.performClick()
        // Waits until the dashboard's page has been asked for, so its URL and script can be read.
        host.follow(main, 10) { AppHost.pageUrl(it) != null }

        assertEquals("https://www.shop.example/pt/en/page/partnership", AppHost.pageUrl(main))
        val script = shadowOf(AppHost.webView(main)!!).lastEvaluatedJavascript
        // Cuts the JSON argument out of the recorded setDeviceData call.
        val data = JSONObject(script.removePrefix("partnership.setDeviceData(").removeSuffix(");"))
        assertEquals(PelbetroStoreApplication.prefs.deviceToken, data.getString("deviceToken"))
        // Channel, language and store, read in that order from the page's data.
        assertEquals(listOf("PRZ", "en", "pt"), listOf("channel", "language", "store").map { data.getString(it) })
    }
}
