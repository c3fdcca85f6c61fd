package com.pelbetro.store.ui.fragments.menu.orders

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrdersTest : StartedAppTest() {

    @Test
    fun aCustomerSignedInOnTheWebSeesMyOrdersInTheMenuAndTheirOrdersNewestFirst() {
        val main = startToMain()
        signIn(main)
        assertEquals("C1001", PelbetroStoreApplication.prefs.customerId)

        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("My orders") }
        AppHost.click(main.findViewById(R.id.viewpagerMenu)!!, "My orders")
        host.follow(main) { AppHost.texts(it).any { t -> t.contains("PT-90002") } }

        val shown = AppHost.texts(main)
        val newest = shown.indexOfFirst { it.contains("PT-90002") }
        assertTrue(shown.toString(), newest >= 0 && newest < shown.indexOfFirst { it.contains("PT-90001") })
    }
}
