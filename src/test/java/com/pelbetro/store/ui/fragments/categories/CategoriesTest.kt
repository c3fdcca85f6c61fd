/*
 * Goes from the Categories tab through Women to Dresses. It checks the leaf's list shows names,
 * prices and the discount, and no sandals. It also checks that a viewPage event with the
 * category's id reached the server's event log.
 */
package com.pelbetro.store.ui.fragments.categories

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class CategoriesTest : StartedAppTest() {

    @Test
    fun aCategoryOpensItsSubcategoriesAndALeafListsItsProductsWithTheirPrices() {
        val main = startToMain()
        main.findViewById<View>(R.id.bottom_navigation_menu_categories)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("Women") }

        AppHost.click(main.window.decorView, "Women")
        host.follow(main) { AppHost.texts(it).contains("Dresses") }
        AppHost.click(main.window.decorView, "Dresses")
        host.follow(main) { AppHost.texts(it).contains("Wrap midi dress") }

        val shown = AppHost.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen summer dress", "49.90 €", "39.90 €", "-20%", "Wrap midi dress")))
        // Sandals must not appear, so the list keeps to the leaf chosen.
        assertTrue(shown.none { it == "Leather sandals" })
        // The list's page view reaches the shop's event log, under the category shown.
        fun viewed() = server.events().any { it["eventName"] == "viewPage" && (it["values"] as? Map<*, *>)?.get("id") == "WOMEN_DRESSES" }
        // The event may be sent after the list shows, so it waits up to five seconds before the
        // assertion.
        host.follow(main, 5) { viewed() }
        assertTrue(server.events().toString(), viewed())
    }
}
