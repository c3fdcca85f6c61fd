/*
 * Covers a signed-in customer's orders. A cancel is refused because the server moved the order to
 * READY_FOR_SHIPPING in the meantime, and another cancel succeeds. The test then searches by
 * number, applies the status filter, and repeats the cancelled order into a new cart that opens
 * the checkout. The steps depend on one another: PT-90002 is cancelled here, so the Cancelled
 * filter and Repeat order later find it.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import android.view.View
import android.widget.SearchView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class OrdersTest : StartedAppTest() {

    @Test
    fun aCustomerCancelsAnOrderFindsOrdersByNumberAndStateAndRepeatsACancelledOne() {
        val main = myOrders()
        assertEquals(listOf("PT-90004", "PT-90002"), numbers(main).take(2))

        // The shop makes an order ready for shipping while the customer looks at it: it can't be cancelled any more.
        open(main, "PT-90004", "Canvas sneakers")
        // The state changes on the server after the detail has loaded, so the app learns of it
        // only from the cancel answer.
        server.setOrderState("PT-90004", "READY_FOR_SHIPPING")
        AppHost.click(main.window.decorView, "Cancel order")
        confirm(main)
        host.follow(main, 10) { AppHost.texts(dialog()).contains("We could not cancel the order. Please try again.") }
        assertTrue(AppHost.texts(dialog()).toString(), AppHost.texts(dialog()).contains("We could not cancel the order. Please try again."))
        // Closes the error dialog, then the detail, and waits for the list to be drawn before the
        // next order is opened.
        ShadowDialog.getLatestDialog().onBackPressed()
        main.onBackPressed()
        host.follow(main) { numbers(it).isNotEmpty() }

        open(main, "PT-90002", "Oxford shirt")
        AppHost.click(main.window.decorView, "Cancel order")
        confirm(main)
        // The count reaches 2 because the refused cancel above was the first request sent to
        // cancelOrderMainDB.
        host.follow(main, 10) { server.requestCount("cancelOrderMainDB") == 2 }
        main.onBackPressed()
        host.follow(main) { numbers(it).isNotEmpty() }

        // Passing true submits the query, which runs the search; the list must then hold PT-90003
        // alone.
        main.findViewById<SearchView>(R.id.search_order)!!.setQuery("90003", true)
        host.follow(main) { numbers(it) == listOf("PT-90003") }
        assertEquals(listOf("PT-90003"), numbers(main))

        main.findViewById<View>(R.id.filter_list)!!.performClick()
        host.follow(main, 5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val filters = ShadowDialog.getLatestDialog().window!!.decorView
        AppHost.click(filters, "Status")
        host.follow(main, 5) { AppHost.texts(filters).contains("Cancelled") }
        AppHost.click(filters, "Cancelled")
        AppHost.click(filters, "Apply")
        // The filter leaves PT-90002, the order cancelled above.
        host.follow(main) { numbers(it) == listOf("PT-90002") }
        assertEquals(listOf("PT-90002"), numbers(main))
        assertTrue(orders(main).toString(), orders(main).contains("Cancelled"))

        // A cancelled order can be bought again: its lines go to a new cart, and the checkout opens.
        open(main, "PT-90002", "Oxford shirt")
        AppHost.click(main.window.decorView, "Repeat order")
        host.follow(main) { AppHost.pageUrl(it)?.endsWith("/checkout/index") == true }
        assertTrue(AppHost.pageUrl(main), AppHost.pageUrl(main)!!.endsWith("/checkout/index"))
        // The last value the server stored must be a cart reload that names the repeated order and
        // cart 8001.
        val reload = server.redisValues().last()
        assertTrue(reload, reload.contains("CART_RELOAD") && reload.contains("\"orderId\":\"PT-90002\"") && reload.contains("\"cartId\":\"8001\""))
    }

    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Waits for the latest dialog to show before clicking its "Yes".
     */
    private fun confirm(main: android.app.Activity) {
        host.follow(main, 5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppHost.click(dialog(), "Yes")
    }
}
