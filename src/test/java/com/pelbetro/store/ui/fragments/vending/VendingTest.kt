package com.pelbetro.store.ui.fragments.vending

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class VendingTest : VendingAppTest() {

    @Test
    fun aCustomerWithAccessMeetsTheRequirementsScansAMachineAndTheFlowEndsWhenTheDoorCloses() {
        val main = startToMain()
        signIn(main, RUI)
        val vending = openVending(main)

        // The walkthrough, paged to its end.
        assertTrue(AppHost.texts(vending).contains("Open the door"))
        val pager = vending.findViewById<ViewPager>(R.id.viewPagerVending)!!
        pager.currentItem = pager.adapter!!.count - 1
        AppHost.click(vending.window.decorView, "Continue")

        // The requirements from the stub: the billing address is met, the phone and the card are not.
        await(vending, 15) {
            AppHost.texts(it).containsAll(listOf("Validate your mobile number by SMS", "Billing address added", "Add a card to pay at the machine"))
        }

        // The phone, validated by the code the stub sent by SMS; a wrong code first.
        AppHost.click(vending.window.decorView, "Mobile phone")
        await(vending, 10) { AppHost.texts(it).contains("PT +351") }
        type(vending.findViewById(R.id.edit_phone_number)!!, "913456789")
        AppHost.click(vending.window.decorView, "Send code")
        await(vending, 10) { server.sms().isNotEmpty() }
        val sms = server.sms().single()
        assertEquals("351913456789", sms["to"])
        val code = Regex("Your code: (\\d{6})").find(sms["text"] as String)!!.groupValues[1]
        val pin = await(vending, 5) { it.findViewById<View>(R.id.txt_pin_entry) != null }
            .findViewById<EditText>(R.id.txt_pin_entry)!!
        type(pin, "%06d".format((code.toInt() + 1) % 1_000_000))
        await(vending, 10) { AppHost.texts(it).contains("The code is not valid.") }
        type(pin, code)
        await(vending, 15) { AppHost.texts(it).containsAll(listOf("+351 913456789", "Payment card")) }

        // The card page (the shop's web page) keeps a card and reports it through the app's bridge.
        AppHost.click(vending.window.decorView, "Payment card")
        await(vending, 10) { AppHost.pageUrl(it)?.endsWith("/account/vending/card") == true }
        server.keepRecurringCard("C1002")
        AppHost.page(vending).addCard(true)
        await(vending, 15) { dialogTexts().contains("You can now use the vending machine.") }
        AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "Continue")

        // The machine: the camera allowed, its QR code scanned, its company's benefits, the check-in.
        await(vending, 10) { dialogTexts().contains("Allow") }
        AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "Allow")
        host.scan(vending, qr("VM-LIS-001"))
        await(vending, 10) { dialogTexts().contains("Lisbon Tech Park") }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Company benefits", "Monthly allowance / Left this month", "30,00 € / 30,00 €")))
        AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "Continue")
        await(vending, 10) { dialogTexts().contains("Purchase complete") }

        // The door closes after a few polls: the flow ends with its result, and the menu reloads the customer.
        await(vending, 20) { it.isFinishing }
        assertEquals(3, server.requestCount("checkVendingMachineTransactionState"))
        assertEquals(Activity.RESULT_OK, shadowOf(vending).resultCode)
        assertEquals(1, shadowOf(vending).resultIntent.getIntExtra("key", 0))
        val infoCalls = server.requestCount("/C1002/info")
        shadowOf(main).receiveResult(vending.intent, shadowOf(vending).resultCode, shadowOf(vending).resultIntent)
        await(main, 10) { server.requestCount("/C1002/info") > infoCalls }
    }
}
