package com.pelbetro.store.ui.fragments.vending

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import org.robolectric.shadows.ShadowDialog

/** A customer with vending access at the vending machines, from the account menu. */
abstract class VendingAppTest : StartedAppTest() {

    fun openVending(main: MainActivity): Activity {
        if (!AppHost.texts(main).contains("Vending machines")) {
            main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
            host.follow(main) { AppHost.texts(it).contains("Vending machines") }
        }
        AppHost.click(main.findViewById(R.id.viewpagerMenu)!!, "Vending machines")
        return host.follow(main, 10) { it is VendingMachineActivity && AppHost.texts(it).isNotEmpty() }
    }

    /** Follows [from] until [done] holds, failing with what is shown if it doesn't within [seconds]. */
    fun await(from: Activity, seconds: Int = 10, done: (Activity) -> Boolean): Activity {
        val now = host.follow(from, seconds, done = done)
        if (!done(now)) throw AssertionError("not reached; shown: ${AppHost.texts(now)}, dialog: ${dialogTexts()}")
        return now
    }

    /** Types [text] into [field] as a person does, not within moments of the screen's last answer. */
    fun type(field: EditText, text: String) {
        Thread.sleep(600)
        field.setText(text)
    }

    /** The texts of the dialog shown on top, if any. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { AppHost.texts(it.window!!.decorView) } ?: emptyList()

    /** The QR code a machine shows (vending.json qr), naming [machine]. */
    fun qr(machine: String) = """{"owner":"pelbetro","subject":"voodoo","qr-code-info":"$machine"}"""

    companion object {
        /** The customers C1002 (vending access, no phone validated, no card) and C1003 (every requirement met). */
        const val RUI = """{"user":{"user_id":"C1002","first_name":"Rui","last_name":"Costa","user_image":"","email_address":"rui.costa@mail.example","accessVendingMachine":true,"isPartner":null,"country":"PT"},"token":""}"""
        const val MARTA = """{"user":{"user_id":"C1003","first_name":"Marta","last_name":"Reis","user_image":"","email_address":"marta.reis@mail.example","accessVendingMachine":true,"isPartner":null,"country":"PT"},"token":""}"""
    }
}
