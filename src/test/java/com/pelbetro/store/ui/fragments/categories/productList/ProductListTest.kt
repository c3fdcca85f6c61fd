/*
 * Tapping Women on Home lists dresses from the category's whole subtree. Then Brand and Maren are
 * chosen in the full-screen filter dialog and applied. After that, only the Wrap midi dress should
 * stay.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.PelbetroDialogFullScreenFilters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ProductListTest : StartedAppTest() {

    @Test
    fun aHomeCategoryListsItsWholeSubtreeAndABrandFilterKeepsThatBrandsProducts() {
        val main = startToMain()
        AppHost.click(main.window.decorView, "Women")
        host.follow(main) { AppHost.texts(it).containsAll(listOf("Linen summer dress", "Wrap midi dress")) }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("Linen summer dress"))

        // A person looks at the list before tapping the filter, longer than the app's 300 ms between two same calls.
        Thread.sleep(600)
        // Taps the menu item through Robolectric, since the filter is a toolbar action rather than
        // a view found by text.
        shadowOf(main).clickMenuItem(R.id.action_filter)
        // Waits for this dialog class, since another dialog could still be the latest one.
        host.follow(main) { ShadowDialog.getLatestDialog() is PelbetroDialogFullScreenFilters }
        val filters = ShadowDialog.getLatestDialog()!!.window!!.decorView
        host.follow(main) { AppHost.texts(filters).contains("Brand") }
        AppHost.click(filters, "Brand")
        host.follow(main) { AppHost.texts(filters).contains("Maren") }
        AppHost.click(filters, "Maren")
        filters.findViewById<android.view.View>(R.id.apply_filter)!!.performClick()
        // Both parts must hold, so a list still reloading, with neither dress shown, does not pass
        // as filtered.
        host.follow(main) { !AppHost.texts(it).contains("Linen summer dress") && AppHost.texts(it).contains("Wrap midi dress") }

        val shown = AppHost.texts(main)
        assertTrue(shown.toString(), shown.contains("Wrap midi dress"))
        assertFalse(shown.contains("Linen summer dress"))
    }
}
