package com.pelbetro.store.ui.fragments.menu.orders

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.widget.ActionWebView
import com.pelbetro.store.widget.CustomWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrdersTest : StartedAppTest() {

    @Test
    fun aCustomerSignedInOnTheWebSeesMyOrdersInTheMenuAndTheirOrdersNewestFirst() {
        val main = startToMain()
        // What the shop's login page reports through the web view once the customer has signed in.
        CustomWebView.BusCustomWebView.webviewBus.accept(ActionWebView.ActionSetUser(
            """{"user":{"user_id":"C1001","first_name":"Ana","last_name":"Silva","user_image":"","email_address":"ana.silva@mail.example","accessVendingMachine":false,"isPartner":null,"country":"PT"},"token":""}""",
            "PELBETRO_FULL_WEBVIEW_LOGIN"))
        host.follow(main, 10) { PelbetroStoreApplication.prefs.isLogged }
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
