/*
 * Opens the checkout page from the toolbar's cart. The page then reports a step position and a
 * successful order through the app's bridge, and closes. The test checks that the customer is back
 * on Home, exactly as it was.
 */
package com.pelbetro.store.widget

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CheckoutTest : StartedAppTest() {

    @Test
    fun theCheckoutPageReportsItsStepsAndSuccessAndClosesBackToWhereTheCustomerWas() {
        val main = startToMain()
        // Home's timed snackbar (the delivery notice) is let go first, so the screen compared is Home's own.
        fun snackbar(view: View): Boolean =
            view is Snackbar.SnackbarLayout || (view is ViewGroup && (0 until view.childCount).any { snackbar(view.getChildAt(it)) })
        host.follow(main, 10) { !snackbar(it.window.decorView) }
        // The baseline that the closed checkout must return to, text for text.
        val home = AppHost.texts(main)
        shadowOf(main).clickMenuItem(R.id.action_shop)
        host.follow(main) { AppHost.pageUrl(it) != null }
        assertEquals(PelbetroStoreApplication.prefs.checkoutUrl, AppHost.pageUrl(main))
        // Null when no checkout fragment is attached; the checks below read it with ?., so a
        // missing fragment counts as hidden.
        fun checkout() = main.supportFragmentManager.fragments.filterIsInstance<PelbetroFullScreenWebViewCheckoutFrag>().firstOrNull()

        val page = AppHost.page(main)
        page.checkoutPosition("5")
        page.checkoutSuccess("""{"orderId":"PT-90003"}""")
        // After the success report, both the bottom bar and the checkout's toolbar are shown. The
        // step position, sent as the string "5", reads back as the number 5.
        host.follow(main, 5) { main.findViewById<View>(R.id.bottomappbar)!!.visibility == View.VISIBLE && checkout()?.toolbarVisible == true }
        assertEquals(5, AppHost.webView(main)!!.position)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottomappbar)!!.visibility)

        page.closeCheckout("true")
        host.follow(main) { checkout()?.isVisible != true && AppHost.texts(it) == home }
        assertFalse(checkout()?.isVisible == true)
        assertEquals(home, AppHost.texts(main))
    }
}
