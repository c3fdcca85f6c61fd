package com.pelbetro.store.ui.fragments.menu.orders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class OrderDetailTest : StartedAppTest() {

    @Test
    fun anOrderShowsItsLinesAndTotalsItsInvoiceAndTheReviewPageOfABoughtProduct() {
        val main = myOrders()
        open(main, "PT-90001", "Leather sandals")
        val shown = AppHost.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen summer dress", "39.90 €", "Leather sandals", "45.00 €", "84.90 €", "4.90 €", "89.80 €")))

        AppHost.click(main.window.decorView, "Invoice")
        fun pdf() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ImageView>(R.id.pdfView)
        host.follow(main, 10) { pdf() != null }
        // The invoice's PDF dialog opens (Robolectric's PdfRenderer has no native side, so its page stays blank here).
        assertTrue(pdf()!!.isShown)
        assertEquals(1, server.requestCount("order/invoice/download/PT-90001"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeDialog)!!.performClick()

        // The dress may still be reviewed; the sandals have been.
        assertFalse(reviewButton(main.window.decorView, "Leather sandals").isShown)
        Thread.sleep(600) // a person's second tap, past the app's single-click guard
        reviewButton(main.window.decorView, "Linen summer dress").performClick()
        host.follow(main) { AppHost.pageUrl(it)?.endsWith("comment/openAddForm?productId=1001") == true }
        assertTrue(AppHost.pageUrl(main), AppHost.pageUrl(main)!!.endsWith("comment/openAddForm?productId=1001"))
    }

    /** The review button of the order line that shows [name]. */
    private fun reviewButton(root: View, name: String): View {
        val found = ArrayList<View>()
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        var row = found.first { it is TextView && it.isShown }.parent as ViewGroup
        while (row.findViewById<View>(R.id.button_comment_prod) == null) row = row.parent as ViewGroup
        return row.findViewById(R.id.button_comment_prod)!!
    }
}
