/*
 * From a help page, the app's bridge is asked to open the native screen SEARCH. The test waits
 * until the latest dialog is the app's SearchFragment and that it is showing.
 */
package com.pelbetro.store.widget

import com.pelbetro.store.AppHost
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.fragments.search.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class OpenNativeScreenTest : StartedAppTest() {

    @Test
    fun aPageAskingForTheSearchOpensTheAppsSearch() {
        val main = startToMain()
        openMenuPage(main, "Help")

        AppHost.page(main).openNativeScreen("SEARCH")
        host.follow(main, 5) { ShadowDialog.getLatestDialog() is SearchFragment }
        assertTrue(ShadowDialog.getLatestDialog().let { it is SearchFragment && it.isShowing })
    }
}
