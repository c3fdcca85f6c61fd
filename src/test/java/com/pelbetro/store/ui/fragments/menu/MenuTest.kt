/*
 * Walks a visitor who has not signed in through the account menu: the entries it lists, the
 * shipping address screen and back, then a notification topic switched on, saved, and found still
 * on once the settings are reopened. Each step waits in host.follow for a text of the next screen
 * before it acts on that screen.
 */
package com.pelbetro.store.ui.fragments.menu

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MenuTest : StartedAppTest() {

    @Test
    fun aVisitorsMenuOpensTheShippingAddressAndSavesTheNotificationTopicsChosen() {
        val main = startToMain()
        val root = main.window.decorView
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("Notification settings") }
        val menu = AppHost.texts(main)
        assertTrue(menu.toString(), menu.containsAll(listOf("Shipping address", "1000-001", "Help", "Call us")))
        // Without a sign-in the menu has no orders entry.
        assertFalse(menu.contains("My orders"))

        val entries = main.findViewById<View>(R.id.viewpagerMenu)!!
        AppHost.click(entries, "Shipping address")
        host.follow(main) { AppHost.texts(it).contains("Use") }
        main.onBackPressed()
        // Back leads to the menu again, and waiting for its text makes sure the entries can be
        // clicked once more.
        host.follow(main) { AppHost.texts(it).contains("Notification settings") }

        // Opens the settings and climbs from the topic's label through its parents until one holds
        // the switch, because the label sits somewhere inside the row rather than being the switch
        // itself. It is called twice, so the second call reads the switch of the reopened screen.
        fun offers(): CompoundButton {
            AppHost.click(entries, "Notification settings")
            host.follow(main) { AppHost.texts(it).contains("Offers and new arrivals") }
            val found = ArrayList<View>()
            root.findViewsWithText(found, "Offers and new arrivals", View.FIND_VIEWS_WITH_TEXT)
            val label = found.first { it is TextView && it.isShown }
            var row = label.parent as ViewGroup
            while (row.findViewById<View>(R.id.itemSwitchPref) == null) row = row.parent as ViewGroup
            return row.findViewById<CompoundButton>(R.id.itemSwitchPref)!!
        }
        val topic = offers()
        assertFalse(topic.isChecked)
        topic.performClick()
        main.findViewById<View>(R.id.saveTopics)!!.performClick()
        // Waits up to 5 seconds for the save request to reach the server before leaving the
        // screen.
        host.follow(main, 5) { server.requestCount("changePreferences") > 0 }
        main.onBackPressed()
        host.follow(main) { AppHost.texts(it).contains("Notification settings") }
        // Reopened, the topic is still on, and only one save request was sent.
        assertTrue(offers().isChecked)
        assertEquals(1, server.requestCount("changePreferences"))
    }
}
