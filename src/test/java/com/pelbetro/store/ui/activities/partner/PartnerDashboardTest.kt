package com.pelbetro.store.ui.activities.partner

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PartnerDashboardTest : PartnerAppTest() {

    @Test
    fun aPartnersDashboardButtonOpensTheDashboardPageAndHandsItTheDeviceData() {
        val main = signedInOnHome(MARTA)
        openPartnerButtons(main)
        main.findViewById<View>(R.id.fab_dashboard)!!.performClick()
        host.follow(main, 10) { AppHost.pageUrl(it) != null }

        assertEquals("https://www.shop.example/pt/en/page/partnership", AppHost.pageUrl(main))
        val script = shadowOf(AppHost.webView(main)!!).lastEvaluatedJavascript
        val data = JSONObject(script.removePrefix("partnership.setDeviceData(").removeSuffix(");"))
        assertEquals(PelbetroStoreApplication.prefs.deviceToken, data.getString("deviceToken"))
        assertEquals(listOf("PRZ", "en", "pt"), listOf("channel", "language", "store").map { data.getString(it) })
    }
}
