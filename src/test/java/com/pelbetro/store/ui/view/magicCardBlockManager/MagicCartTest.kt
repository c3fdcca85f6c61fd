package com.pelbetro.store.ui.view.magicCardBlockManager

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class MagicCartTest : StartedAppTest() {

    @Test
    fun theMagicCartItemOpensTheSheetWithThePromotionsProductsAndTheirPrices() {
        val main = startToMain()
        main.findViewById<View>(R.id.bottom_navigation_menu_magic_cart)!!.performClick()
        // The sheet's own texts: the home screen stays shown beneath it.
        val sheet = main.findViewById<View>(R.id.framelayout_magic_cart)!!
        host.follow(main) { AppHost.texts(sheet).contains("Chef knife") }

        // The stub's one promotion: the Home category's products, cheapest first, in its four product slots.
        val shown = AppHost.texts(sheet)
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "Terracotta pot", "12.50 €", "Pruning shears", "22.00 €", "27.50 €", "-20%",
            "Cast iron pan", "34.90 €", "Chef knife", "49.00 €", "69.00 €", "-29%")))
        assertTrue(shown.indexOf("Terracotta pot") < shown.indexOf("Chef knife"))
        assertTrue(shown.none { it == "Linen summer dress" })
    }
}
