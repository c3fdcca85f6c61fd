/*
 * Taps a push notification whose navigation is a CATEGORY_DETAILS for WOMEN. It then checks that
 * the main screen shows the category's title and description.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails

import com.pelbetro.store.AppHost
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class CategoryDetailTest : StartedAppTest() {

    @Test
    fun aNavigationToACategorysDetailShowsItsTitleAndDescription() {
        startToMain()
        // Shown as a notification first, so the intent tested is the one its tap would start.
        val tap = pushTapIntent("Women", """{"id":"WOMEN","type":"CATEGORY_DETAILS","url":"/women","openMode":"INTERNAL"}""")
        val main = host.follow(tap, 40) { it is MainActivity && AppHost.texts(it).contains("Clothes and shoes for women") }
        val shown = AppHost.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Women", "Clothes and shoes for women")))
    }
}
