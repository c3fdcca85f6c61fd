package com.pelbetro.store.ui.fragments.mypack

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class MyPackTest : StartedAppTest() {

    /** My pack's own blocks, not the home behind it (whose blocks show some of the same products). */
    private fun myPack(activity: Activity): List<String> =
        activity.findViewById<RecyclerView>(R.id.ll_my_pack)?.let { AppHost.texts(it) } ?: emptyList()

    @Test
    fun aNavigationToMyPackShowsItsBlocksProductsAndPrices() {
        startToMain()
        // Nothing in the stub's screens links to My pack: the app opens it from a COUPON_MYPACK navigation, whose id
        // is the context the screen asks its blocks for.
        val tap = pushTapIntent("My pack", """{"id":"MY_PACK","type":"COUPON_MYPACK","openMode":"INTERNAL"}""")
        val main = host.follow(tap, 60) { it is MainActivity && myPack(it).contains("Oxford shirt") }

        // The stub's one My pack block: the discounted products, dearest first, in its four product slots.
        val shown = myPack(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Canvas sneakers", "64.00 €", "Chef knife", "49.00 €",
            "Linen summer dress", "39.90 €", "Oxford shirt", "29.50 €")))
        // Not the full-price Wrap midi dress, nor the fifth discounted product.
        assertTrue(shown.toString(), shown.none { it == "Wrap midi dress" || it == "Pruning shears" })
    }
}
