/*
 * Opens the search dialog from the toolbar's search action and types "dress". It checks that the
 * matching products and a price appear, while a product without the word stays out of the results.
 */
package com.pelbetro.store.ui.fragments.search

import android.widget.SearchView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SearchTest : StartedAppTest() {

    @Test
    fun typedWordsListTheProductsWhoseNameBrandOrCategoryHasThem() {
        val main = startToMain()
        shadowOf(main).clickMenuItem(R.id.action_search)
        host.follow(main) { ShadowDialog.getLatestDialog() is SearchFragment }
        val search = ShadowDialog.getLatestDialog()!!
        // With false the query is not submitted, so the results come from typing alone.
        search.findViewById<SearchView>(R.id.search)!!.setQuery("dress", false)
        host.follow(main) { AppHost.texts(search.window!!.decorView).contains("Wrap midi dress") }

        val shown = AppHost.texts(search.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen summer dress", "39.90 €", "Wrap midi dress")))
        assertTrue(shown.none { it == "Leather sandals" })
    }
}
