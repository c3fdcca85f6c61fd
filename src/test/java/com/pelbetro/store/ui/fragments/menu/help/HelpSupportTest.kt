package com.pelbetro.store.ui.fragments.menu.help

import android.view.View
import android.widget.EditText
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HelpSupportTest : StartedAppTest() {

    @Test
    fun aVisitorAsksForACallBackFromHelpAndSupport() {
        val main = startToMain()
        val root = main.window.decorView
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("Customer support") }
        AppHost.click(main.findViewById(R.id.viewpagerMenu)!!, "Customer support")
        host.follow(main) { AppHost.texts(it).contains("Request a call") }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("+351000000000"))

        AppHost.click(root, "Request a call")
        // The visitor's country (the store's, Portugal) is preselected among the call-back countries.
        host.follow(main) { AppHost.texts(it).contains("PT +351") }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("PT +351"))
        main.findViewById<EditText>(R.id.edit_phone_number)!!.setText("912345678")
        AppHost.click(root, "Call me")
        host.follow(main, 10) { it.findViewById<View>(R.id.iv_loader_call)!!.isShown }

        // Booked (the stub took the number): the form gives way to the waiting animation. A refused
        // number would hide the form and show no animation.
        assertTrue(main.findViewById<View>(R.id.iv_loader_call)!!.isShown)
        assertFalse(AppHost.texts(main).toString(), AppHost.texts(main).contains("Call me"))
        assertEquals(1, server.requestCount("ws_support/call"))
    }
}
