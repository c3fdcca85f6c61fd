package com.pelbetro.store.widget

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.fragments.search.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class OpenNativeScreenTest : StartedAppTest() {

    @Test
    fun aPageAskingForTheSearchOpensTheAppsSearch() {
        val main = startToMain()
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("Help") }
        AppHost.click(main.findViewById(R.id.viewpagerMenu)!!, "Help")
        host.follow(main) { AppHost.pageUrl(it) != null }

        AppHost.page(main).openNativeScreen("SEARCH")
        host.follow(main, 5) { ShadowDialog.getLatestDialog() is SearchFragment }
        assertTrue(ShadowDialog.getLatestDialog().let { it is SearchFragment && it.isShowing })
    }
}
