package com.pelbetro.store.ui.fragments.menu.help

import android.view.View
import android.widget.EditText
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HelpSupportTest : StartedAppTest() {

    @Test
    fun aVisitorAsksForACallBackAndAnEmptyNumberBooksNone() {
        val main = startToMain()
        val root = main.window.decorView
        openMenuEntry(main, "Customer support")
        host.follow(main) { AppHost.texts(it).contains("Request a call") }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("+351000000000"))
        assertEquals(1, server.requestCount("ws_support/menu"))

        AppHost.click(root, "Request a call")
        host.follow(main) { AppHost.texts(it).contains("PT +351") }
        val number = main.findViewById<EditText>(R.id.edit_phone_number)!!
        number.setText("912345678")
        AppHost.click(root, "Call me")
        host.follow(main, 10) { it.findViewById<View>(R.id.iv_loader_call)!!.isShown }
        // Booked: the form gives way to the waiting animation.
        assertTrue(main.findViewById<View>(R.id.iv_loader_call)!!.isShown)
        assertEquals(1, server.requestCount("ws_support/call"))

        // The screen has no check of its own: an empty number is sent, the shop refuses it and the screen says so.
        AppHost.click(root, "Request a call")
        host.follow(main) { it.findViewById<EditText>(R.id.edit_phone_number)!!.let { e -> e.isShown && e.text.isEmpty() } }
        AppHost.click(root, "Call me")
        host.follow(main, 10) { AppHost.texts(it).contains("Send a message") }
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("We could not book your call. Please send us a message instead."))
        assertEquals(2, server.requestCount("ws_support/call"))
        // "Send a message" after the refusal books no further call.
        AppHost.click(root, "Send a message")
        host.follow(main, 3) { server.requestCount("ws_support/call") > 2 }
        assertEquals(2, server.requestCount("ws_support/call"))
    }
}
