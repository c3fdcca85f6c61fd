package com.pelbetro.store.ui.activities.partner

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PartnerLinkTest : PartnerAppTest() {

    @Test
    fun aPartnerOnHomeGetsALinkToHomeForTheOriginChosenAndSharesIt() {
        val main = signedInOnHome(MARTA)
        openPartnerButtons(main)
        main.findViewById<View>(R.id.fab_create_link)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val origins = sheet.findViewById<Spinner>(R.id.spinner)!!
        host.follow(main, 10) { origins.adapter.count > 0 }

        // The partner's origins, after the blank entry the sheet puts first.
        val labels = (0 until origins.adapter.count).map {
            origins.adapter.getView(it, null, origins).findViewById<TextView>(R.id.txtDropDownLabel)!!.text.toString()
        }
        assertEquals(listOf("", "Instagram", "Blog"), labels)
        // She picks Instagram, whose one language leaves nothing more to choose. (Robolectric's setSelection(int)
        // tells the listener at once and again at layout; a device tells it once, at layout, as this call does.)
        origins.setSelection(1, false)
        val url = sheet.findViewById<TextView>(R.id.url_string)!!
        host.follow(main, 10) { url.isShown }
        val link = "https://www.shop.example/pt/en/partner/hp/HOMEPAGE?ot=INSTAGRAM"
        assertEquals(link, url.text.toString())

        AppHost.click(sheet, "Share")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Closed and opened again, the sheet lists her origins again.
        AppHost.click(sheet, "Cancel")
        main.findViewById<View>(R.id.fab_create_link)!!.performClick()
        val again = ShadowDialog.getLatestDialog()!!.window!!.decorView.findViewById<Spinner>(R.id.spinner)!!
        host.follow(main, 10) { again.adapter.count > 0 }
        assertEquals(3, again.adapter.count)
    }
}
