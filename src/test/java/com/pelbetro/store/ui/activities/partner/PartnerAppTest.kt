package com.pelbetro.store.ui.activities.partner

import android.view.View
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertTrue

/** A customer of the stub's data signs in and goes back to Home, as a partner does before sharing a link. */
abstract class PartnerAppTest : StartedAppTest() {

    /** Signed in and back on Home, once the customer's info has come and the page has settled. */
    fun signedInOnHome(user: String): MainActivity {
        val main = startToMain()
        signIn(main, user)
        main.findViewById<View>(R.id.bottom_navigation_menu_home)!!.performClick()
        host.follow(main, 20) { server.requestCount("/info") > 0 && host.settled(it) }
        return main
    }

    /** The partner button opens the create-link and dashboard buttons. */
    fun openPartnerButtons(main: MainActivity) {
        val fab = main.findViewById<View>(R.id.fab)!!
        host.follow(main, 10) { fab.isShown }
        assertTrue("no partner button", fab.isShown)
        fab.performClick()
        host.follow(main, 5) { it.findViewById<View>(R.id.fab_dashboard)!!.isShown }
    }

    companion object {
        /** The partner C1003 of the stub's data, as the shop's login page reports her. */
        const val MARTA = """{"user":{"user_id":"C1003","first_name":"Marta","last_name":"Reis","user_image":"","email_address":"marta.reis@mail.example","accessVendingMachine":false,"isPartner":{"ok":true,"priceId":0},"country":"PT"},"token":""}"""
    }
}
