/*
 * A help page reports a cart count of "3" through the app's bridge. The test then reads the badge
 * layer of the toolbar's cart icon by drawing it onto a canvas that keeps every text drawn.
 */
package com.pelbetro.store.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.widget.Toolbar
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class CartCountTest : StartedAppTest() {

    @Test
    fun aPageReportingTheCartCountShowsItOnTheToolbarsCart() {
        val main = startToMain()
        openMenuPage(main, "Help")

        AppHost.page(main).setCartCount("3")
        fun badge(): List<String> {
            val drawn = mutableListOf<String>()
            // Records each text drawn and skips circles, so the badge's text can be read without
            // any pixels.
            val canvas = object : Canvas() {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
                override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {}
            }
            val cart = main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_shop).icon as LayerDrawable
            cart.findDrawableByLayerId(R.id.ic_badge).draw(canvas)
            return drawn
        }
        // Follows the app until the badge draws any text, then requires exactly the one string.
        host.follow(main, 5) { badge().isNotEmpty() }
        assertEquals(listOf("3"), badge())
    }
}
